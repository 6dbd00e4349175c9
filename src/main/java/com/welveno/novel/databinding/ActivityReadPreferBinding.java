package com.welveno.novel.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Exposes no child views of activity_read_prefer; only the root is held.
 */
public abstract class ActivityReadPreferBinding extends ViewDataBinding {
    public ActivityReadPreferBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
