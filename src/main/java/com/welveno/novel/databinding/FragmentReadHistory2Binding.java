/*
 * Holds six views of a layout as final fields: a RelativeLayout, a plain View, a RecyclerView and
 * three TextViews, each set once by the constructor; the 0 passed to ViewDataBinding means no
 * observable fields are tracked.
 */
package com.welveno.novel.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentReadHistory2Binding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout llManage;
    /**
     * Typed as View, so any view class in the layout fits here, and callers get only View methods
     * without a cast.
     */
    @NonNull
    public final View netEmptyView;
    @NonNull
    public final RecyclerView rvHistory;
    @NonNull
    public final TextView tvAddBookshelf;
    @NonNull
    public final TextView tvDeleteHistory;
    @NonNull
    public final TextView tvSelectAll;

    public FragmentReadHistory2Binding(Object _bindingComponent, View _root,
        RelativeLayout llManage, View netEmptyView, RecyclerView rvHistory, TextView tvAddBookshelf,
        TextView tvDeleteHistory, TextView tvSelectAll) {
        super(_bindingComponent, _root, 0);
        this.llManage = llManage;
        this.netEmptyView = netEmptyView;
        this.rvHistory = rvHistory;
        this.tvAddBookshelf = tvAddBookshelf;
        this.tvDeleteHistory = tvDeleteHistory;
        this.tvSelectAll = tvSelectAll;
    }

}
