/*
 * Gives a category list item typed access to its cover image and name text; the subclass finds
 * both views and passes them in, and the constructor only stores them.
 */
package com.welveno.novel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCategoryBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivCategoryCover;
    @NonNull
    public final TextView tvCategoryName;

    public ItemCategoryBinding(Object _bindingComponent, View _root,
        ImageView ivCategoryCover, TextView tvCategoryName) {
        // The 0 is the count of observed local fields, so the base class sets up no change
        // listeners for this binding.
        super(_bindingComponent, _root, 0);
        this.ivCategoryCover = ivCategoryCover;
        this.tvCategoryName = tvCategoryName;
    }

}
