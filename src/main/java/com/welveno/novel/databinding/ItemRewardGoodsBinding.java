/*
 * Holds final references to the seven views of one row layout, so callers reach them by field
 * instead of by lookup. ItemRewardGoodsBindingImpl supplies the views from a scanned view tree,
 * and each field is assigned once in this constructor.
 */
package com.welveno.novel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRewardGoodsBinding extends ViewDataBinding {
    /**
     * ivDecrease and ivIncrease are TextViews, not ImageViews, as the Impl's casts require; only
     * ivGoods is an ImageView.
     */
    @NonNull
    public final TextView ivDecrease;
    @NonNull
    public final ImageView ivGoods;
    @NonNull
    public final TextView ivIncrease;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvSelectedPrice;
    @NonNull
    public final View viewSelected;

    public ItemRewardGoodsBinding(Object _bindingComponent, View _root,
        TextView ivDecrease, ImageView ivGoods, TextView ivIncrease, TextView tvName, TextView tvPrice,
        TextView tvSelectedPrice, View viewSelected) {
        super(_bindingComponent, _root, 0);
        this.ivDecrease = ivDecrease;
        this.ivGoods = ivGoods;
        this.ivIncrease = ivIncrease;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
        this.tvSelectedPrice = tvSelectedPrice;
        this.viewSelected = viewSelected;
    }

}
