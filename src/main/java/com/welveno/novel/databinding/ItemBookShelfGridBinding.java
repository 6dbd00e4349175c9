package com.welveno.novel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBookShelfGridBinding extends ViewDataBinding {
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
    public final View h;
    @NonNull
    public final TextView i;
    @NonNull
    public final View j;
    @NonNull
    public final TextView k;

    public ItemBookShelfGridBinding(Object _bindingComponent, View _root,
        TextView a, ImageView b, ImageView c, ImageView d, ImageView e, ImageView f, ImageView g, View h,
        TextView i, View j, TextView k) {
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
    }

}
