/*
 * Holds a final reference to the layout's one TextView, tvKeyword. A subclass assigns it once, and
 * the 0 means no observed local fields.
 */
package com.welveno.novel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSearchHistoryBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvKeyword;

    public ItemSearchHistoryBinding(Object _bindingComponent, View _root, TextView tvKeyword) {
        super(_bindingComponent, _root, 0);
        this.tvKeyword = tvKeyword;
    }

}
