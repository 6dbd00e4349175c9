/*
 * Abstract holder for a search screen's views: a search field, a search button label, a clear
 * label and three RecyclerViews for history, recommendations and results. A subclass supplies
 * them.
 */
package com.welveno.novel.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of activity_search. The layout has no variables.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnSearch;
    @NonNull
    public final EditText etSearch;
    /**
     * One of three separate lists. Each is its own RecyclerView, so showing one set of items does
     * not clear the others.
     */
    @NonNull
    public final RecyclerView rvHistory;
    @NonNull
    public final RecyclerView rvRecommend;
    @NonNull
    public final RecyclerView rvResult;
    @NonNull
    public final TextView tvClean;

    /**
     * Takes the button before the field, though the subclass maps et_search to slot 1 and
     * btn_search to slot 2.
     */
    public ActivitySearchBinding(Object _bindingComponent, View _root, TextView btnSearch,
        EditText etSearch, RecyclerView rvHistory, RecyclerView rvRecommend, RecyclerView rvResult, TextView tvClean) {
        super(_bindingComponent, _root, 0);
        this.btnSearch = btnSearch;
        this.etSearch = etSearch;
        this.rvHistory = rvHistory;
        this.rvRecommend = rvRecommend;
        this.rvResult = rvResult;
        this.tvClean = tvClean;
    }
}
