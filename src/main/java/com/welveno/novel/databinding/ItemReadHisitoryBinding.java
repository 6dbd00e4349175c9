/*
 * Gives a read-history row typed access to a selection image, a rounded cover image, a
 * ShapeTextView and three text views. The constructor stores the six views it is given and points
 * a seventh field at one of them, so seven fields cover six views.
 */
package com.welveno.novel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeTextView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * ReadHistoryAdapter writes the time line as tvBrowseTime and ShelfHistoryAdapter as tvAddTime;
 * both name the one view.
 */
public abstract class ItemReadHisitoryBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivSelect;
    @NonNull
    public final RoundedImageView rivBookCover;
    @NonNull
    public final ShapeTextView stvAddOpen;
    @NonNull
    public final TextView tvBookName;
    @NonNull
    public final TextView tvBrowseTime;
    @NonNull
    public final TextView tvChapterName;
    @NonNull
    public final TextView tvAddTime;

    public ItemReadHisitoryBinding(Object _bindingComponent, View _root,
        ImageView ivSelect, RoundedImageView rivBookCover, ShapeTextView stvAddOpen, TextView tvBookName,
        TextView tvBrowseTime, TextView tvChapterName) {
        // Zero observed fields: this binding only holds view references and never listens for data
        // changes.
        super(_bindingComponent, _root, 0);
        this.ivSelect = ivSelect;
        this.rivBookCover = rivBookCover;
        this.stvAddOpen = stvAddOpen;
        this.tvBookName = tvBookName;
        this.tvBrowseTime = tvBrowseTime;
        this.tvChapterName = tvChapterName;
        // Because both fields refer to one object, text set through tvAddTime replaces what
        // tvBrowseTime shows and the reverse. The line reads the parameter, not the field, so its
        // place among these assignments does not matter.
        this.tvAddTime = tvBrowseTime;
    }

}
