/*
 * Keeps final references to the eleven views of a book-management grid cell, including four group
 * cover ImageViews and the plain View viewGroupBg, all assigned once in the constructor.
 */
package com.welveno.novel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBookManageGridBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvAddBook;
    @NonNull
    public final ImageView ivGroupCover3;
    @NonNull
    public final ImageView ivBookCover;
    @NonNull
    public final ImageView ivBookSelect;
    @NonNull
    public final ImageView ivBookStatus;
    @NonNull
    public final ImageView ivGroupCover4;
    @NonNull
    public final ImageView ivGroupCover1;
    @NonNull
    public final ImageView ivGroupCover2;
    @NonNull
    public final View viewGroupBg;
    @NonNull
    public final TextView tvBookName;
    @NonNull
    public final TextView tvReadChapter;

    /**
     * The implementation must pass views in this parameter order, which differs from the slot
     * order in its id table. Swapping two same-typed arguments, such as two ImageViews, would
     * compile but wire the wrong view to a field.
     */
    public ItemBookManageGridBinding(Object _bindingComponent, View _root,
        TextView tvAddBook, ImageView ivGroupCover3, ImageView ivBookCover, ImageView ivBookSelect,
        ImageView ivBookStatus, ImageView ivGroupCover4, ImageView ivGroupCover1,
        ImageView ivGroupCover2, View viewGroupBg, TextView tvBookName, TextView tvReadChapter) {
        // Zero observable local fields are registered, so no field change reaches onFieldChange.
        super(_bindingComponent, _root, 0);
        this.tvAddBook = tvAddBook;
        this.ivGroupCover3 = ivGroupCover3;
        this.ivBookCover = ivBookCover;
        this.ivBookSelect = ivBookSelect;
        this.ivBookStatus = ivBookStatus;
        this.ivGroupCover4 = ivGroupCover4;
        this.ivGroupCover1 = ivGroupCover1;
        this.ivGroupCover2 = ivGroupCover2;
        this.viewGroupBg = viewGroupBg;
        this.tvBookName = tvBookName;
        this.tvReadChapter = tvReadChapter;
    }

}
