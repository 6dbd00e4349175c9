/*
 * Holds the nine views of activity_category_detail as final fields, including a
 * SmartRefreshLayout, a FlowLayout and three RecyclerViews. A subclass constructor supplies them,
 * and each is stored once. No observable fields are tracked, as the 0 passed to ViewDataBinding
 * shows.
 */
package com.welveno.novel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welveno.novel.view.weight.flow.FlowLayout;

/**
 * Holds the views of activity_category_detail. The layout has no variables.
 */
public abstract class ActivityCategoryDetailBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView bookList;
    @NonNull
    public final RecyclerView countTags;
    @NonNull
    public final TextView emptyView;
    @NonNull
    public final FlowLayout flowType;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView marqueeView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView statusTags;
    @NonNull
    public final TextView titleView;

    /**
     * bookList, countTags and statusTags share the RecyclerView type, so callers must keep the
     * exact parameter order. The compiler cannot catch a swap among them.
     */
    public ActivityCategoryDetailBinding(Object _bindingComponent, View _root, RecyclerView bookList,
        RecyclerView countTags, TextView emptyView, FlowLayout flowType, ImageView ivBack,
        TextView marqueeView, SmartRefreshLayout refreshLayout, RecyclerView statusTags, TextView titleView) {
        super(_bindingComponent, _root, 0);
        this.bookList = bookList;
        this.countTags = countTags;
        this.emptyView = emptyView;
        this.flowType = flowType;
        this.ivBack = ivBack;
        this.marqueeView = marqueeView;
        this.refreshLayout = refreshLayout;
        this.statusTags = statusTags;
        this.titleView = titleView;
    }
}
