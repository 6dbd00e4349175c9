package com.welveno.novel.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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

    public ActivitySearchBinding(Object _bindingComponent, View _root, TextView btnSearch,
        EditText etSearch) {
        super(_bindingComponent, _root, 0);
        this.btnSearch = btnSearch;
        this.etSearch = etSearch;
    }
}
