/*
 * Gives a book row in a category list typed access to its cover image and four text views; the
 * constructor stores whatever the subclass passes.
 */
package com.welveno.novel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCategoryBookBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBookCover;
    @NonNull
    public final TextView tvBookBrief;
    @NonNull
    public final TextView tvBookName;
    @NonNull
    public final TextView tvBookScore;
    @NonNull
    public final TextView tvBookStatus;

    public ItemCategoryBookBinding(Object _bindingComponent, View _root,
        ImageView ivBookCover, TextView tvBookBrief, TextView tvBookName, TextView tvBookScore,
        TextView tvBookStatus) {
        // The 0 declares no observed fields, which matches the subclass's onFieldChange returning
        // false.
        super(_bindingComponent, _root, 0);
        this.ivBookCover = ivBookCover;
        this.tvBookBrief = tvBookBrief;
        this.tvBookName = tvBookName;
        this.tvBookScore = tvBookScore;
        this.tvBookStatus = tvBookStatus;
    }

}
