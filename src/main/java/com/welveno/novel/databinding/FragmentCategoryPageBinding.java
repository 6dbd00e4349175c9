/*
 * Exposes the category page's RecyclerView as a non-null field that the constructor assigns once.
 * Passing 0 to the base class means no observable fields are watched.
 */
package com.welveno.novel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentCategoryPageBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView categoryList;

    public FragmentCategoryPageBinding(Object _bindingComponent, View _root, RecyclerView categoryList) {
        super(_bindingComponent, _root, 0);
        this.categoryList = categoryList;
    }

}
