package com.welveno.novel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * BookManageAdapter reads this row as a..k and GroupManageAdapter by name; each name is the
 * same view as its letter.
 */
public abstract class ItemBookManageGridBinding extends ViewDataBinding {
    @NonNull
    public final TextView a;
    @NonNull
    public final ImageView b;
    @NonNull
    public final ImageView c;
    @NonNull
    public final ImageView d;
    @NonNull
    public final ImageView e;
    @NonNull
    public final ImageView f;
    @NonNull
    public final ImageView g;
    @NonNull
    public final ImageView h;
    @NonNull
    public final View i;
    @NonNull
    public final TextView j;
    @NonNull
    public final TextView k;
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
    public final View viewHidden;

    public ItemBookManageGridBinding(Object _bindingComponent, View _root,
        TextView a, ImageView b, ImageView c, ImageView d, ImageView e, ImageView f, ImageView g,
        ImageView h, View i, TextView j, TextView k) {
        super(_bindingComponent, _root, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.ivBookCover = c;
        this.ivBookSelect = d;
        this.ivBookStatus = e;
        this.tvBookName = j;
        this.tvReadChapter = k;
        this.viewHidden = a;
    }

}
