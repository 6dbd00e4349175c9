package com.welveno.novel.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Exposes no child views of activity_read_history; only the root is held.
 */
public abstract class ActivityReadHistoryBinding extends ViewDataBinding {
    public ActivityReadHistoryBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
