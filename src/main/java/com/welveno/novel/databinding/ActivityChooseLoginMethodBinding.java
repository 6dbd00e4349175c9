package com.welveno.novel.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Exposes no child views of activity_choose_login_method; only the root is held.
 */
public abstract class ActivityChooseLoginMethodBinding extends ViewDataBinding {
    public ActivityChooseLoginMethodBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
