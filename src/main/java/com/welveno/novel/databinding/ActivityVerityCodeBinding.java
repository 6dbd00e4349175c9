package com.welveno.novel.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Exposes no child views of activity_verity_code; only the root is held.
 */
public abstract class ActivityVerityCodeBinding extends ViewDataBinding {
    public ActivityVerityCodeBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
