/*
 * Holds final references to the six views of a book-group list row, set once by the constructor
 * and then read by the code that fills the row.
 */
package com.welveno.novel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBookGroupLinearBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBookCover;
    @NonNull
    public final ImageView ivBookSelect;
    @NonNull
    public final ImageView ivBookStatus;
    @NonNull
    public final TextView tvBookName;
    @NonNull
    public final TextView tvReadChapter;
    @NonNull
    public final View viewBookExtra;

    public ItemBookGroupLinearBinding(Object _bindingComponent, View _root,
        ImageView ivBookCover, ImageView ivBookSelect, ImageView ivBookStatus, TextView tvBookName,
        TextView tvReadChapter, View viewBookExtra) {
        // The 0 passed up is the count of observable local fields, so this binding watches none.
        super(_bindingComponent, _root, 0);
        this.ivBookCover = ivBookCover;
        this.ivBookSelect = ivBookSelect;
        this.ivBookStatus = ivBookStatus;
        this.tvBookName = tvBookName;
        this.tvReadChapter = tvReadChapter;
        this.viewBookExtra = viewBookExtra;
    }

}
