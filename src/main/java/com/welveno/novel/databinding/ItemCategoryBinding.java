package com.welveno.novel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCategoryBinding extends ViewDataBinding {
    @NonNull
    public final ImageView a;
    @NonNull
    public final TextView b;

    public ItemCategoryBinding(Object _bindingComponent, View _root, ImageView a, TextView b) {
        super(_bindingComponent, _root, 0);
        this.a = a;
        this.b = b;
    }

}
