package com.welveno.novel.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Exposes no child views of activity_empty; only the root is held.
 */
public abstract class ActivityEmptyBinding extends ViewDataBinding {
    public ActivityEmptyBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
