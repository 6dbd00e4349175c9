/*
 * Abstract holder for a RecyclerView and a title LinearLayout, both supplied by a subclass after
 * the layout is mapped.
 */
package com.welveno.novel.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of activity_recommended_today. The layout has no variables.
 */
public abstract class ActivityRecommendedTodayBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final LinearLayout tbTitle;

    /**
     * rv comes first here even though the mapping gives tb_title the lower slot, so the subclass
     * must pass the views in this order.
     */
    public ActivityRecommendedTodayBinding(Object _bindingComponent, View _root, RecyclerView rv,
        LinearLayout tbTitle) {
        super(_bindingComponent, _root, 0);
        this.rv = rv;
        this.tbTitle = tbTitle;
    }
}
