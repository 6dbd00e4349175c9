package com.welveno.novel.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Exposes no child views of activity_user_information; only the root is held.
 */
public abstract class ActivityUserInformationBinding extends ViewDataBinding {
    public ActivityUserInformationBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
