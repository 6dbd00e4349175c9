/*
 * Holds the single text view of a category tag item; the constructor stores the view the subclass
 * found and observes no fields.
 */
package com.welveno.novel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCategoryTagBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvTagText;

    public ItemCategoryTagBinding(Object _bindingComponent, View _root, TextView tvTagText) {
        super(_bindingComponent, _root, 0);
        this.tvTagText = tvTagText;
    }

}
