package com.welveno.novel.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Exposes no child views of activity_store_category; only the root is held.
 */
public abstract class ActivityStoreCategoryBinding extends ViewDataBinding {
    public ActivityStoreCategoryBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
