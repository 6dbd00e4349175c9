package com.welveno.novel.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Exposes no child views of activity_wx; only the root is held.
 */
public abstract class ActivityWxBinding extends ViewDataBinding {
    public ActivityWxBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
