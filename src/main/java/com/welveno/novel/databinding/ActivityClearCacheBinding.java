/*
 * Exposes the single tvCacheSize text view of activity_clear_cache as a final field, set once by a
 * subclass constructor. No observable fields are tracked.
 */
package com.welveno.novel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of activity_clear_cache. The layout has no variables.
 */
public abstract class ActivityClearCacheBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvCacheSize;

    public ActivityClearCacheBinding(Object _bindingComponent, View _root, TextView tvCacheSize) {
        super(_bindingComponent, _root, 0);
        this.tvCacheSize = tvCacheSize;
    }
}
