/*
 * Keeps a final reference to the layout's RecyclerView, set once by a subclass constructor; the 0
 * tells ViewDataBinding there are no observed local fields.
 */
package com.welveno.novel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemRewardPageBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvGoods;

    public ItemRewardPageBinding(Object _bindingComponent, View _root, RecyclerView rvGoods) {
        super(_bindingComponent, _root, 0);
        this.rvGoods = rvGoods;
    }

}
