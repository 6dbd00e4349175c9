package com.welveno.novel.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Exposes no child views of activity_table_of_contents; only the root is held.
 */
public abstract class ActivityTableOfContentsBinding extends ViewDataBinding {
    public ActivityTableOfContentsBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
