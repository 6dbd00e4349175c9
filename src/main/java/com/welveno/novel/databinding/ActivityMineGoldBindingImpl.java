/*
 * Looks up the views of an inflated layout once and hands ten of them to the
 * ActivityMineGoldBinding superclass. The public constructor has mapBindings fill a 43-slot array.
 * It uses sViewsWithIds to put each view that has an id at its slot. The private constructor casts
 * the slots into superclass fields, clears the tags on slots 0 and 1, links the root to this
 * binding and marks it dirty. No variables or observed fields are bound, so mDirtyFlags is the
 * only state: invalidateAll sets it and executeBindings clears it, both under synchronized(this).
 */
package com.welveno.novel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.allen.library.shape.ShapeTextView;
import com.czxsxkkykj.xkkykjczxs.R;

public class ActivityMineGoldBindingImpl extends ActivityMineGoldBinding{
    /**
     * Maps each view id to its slot in the array that mapBindings fills. For example, tv_gold maps
     * to 7, so that TextView ends up in bindings[7], which the constructor passes as the fourth
     * view to the superclass. Slots 0 and 1 have no entry here, because mapBindings finds those
     * views by their tags instead.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // R.id.top comes from the same imported R class as the fully qualified ids below, so all
        // keys come from one id table.
        sViewsWithIds.put(R.id.top, 2);
        sViewsWithIds.put(com.czxsxkkykj.xkkykjczxs.R.id.view_top, 3);
        sViewsWithIds.put(com.czxsxkkykj.xkkykjczxs.R.id.cl_gold, 4);
        sViewsWithIds.put(com.czxsxkkykj.xkkykjczxs.R.id.bg_gold, 5);
        sViewsWithIds.put(com.czxsxkkykj.xkkykjczxs.R.id.tv_gold_left, 6);
        sViewsWithIds.put(com.czxsxkkykj.xkkykjczxs.R.id.tv_gold, 7);
        sViewsWithIds.put(com.czxsxkkykj.xkkykjczxs.R.id.tv_unit, 8);
        sViewsWithIds.put(com.czxsxkkykj.xkkykjczxs.R.id.tv_today_gold, 9);
        sViewsWithIds.put(com.czxsxkkykj.xkkykjczxs.R.id.tv_today, 10);
        sViewsWithIds.put(com.czxsxkkykj.xkkykjczxs.R.id.tv_sum_gold, 11);
        sViewsWithIds.put(com.czxsxkkykj.xkkykjczxs.R.id.tv_sum, 12);
        sViewsWithIds.put(com.czxsxkkykj.xkkykjczxs.R.id.vipTitle, 13);
        sViewsWithIds.put(com.czxsxkkykj.xkkykjczxs.R.id.tv_vip_privilege, 14);
        sViewsWithIds.put(com.czxsxkkykj.xkkykjczxs.R.id.rcv_exchange_vip, 15);
        sViewsWithIds.put(com.czxsxkkykj.xkkykjczxs.R.id.tv_week_vip, 16);
        sViewsWithIds.put(com.czxsxkkykj.xkkykjczxs.R.id.tv_week_vip_tips, 17);
        sViewsWithIds.put(com.czxsxkkykj.xkkykjczxs.R.id.iv_crown, 18);
        sViewsWithIds.put(com.czxsxkkykj.xkkykjczxs.R.id.tv_discount, 19);
        sViewsWithIds.put(com.czxsxkkykj.xkkykjczxs.R.id.tv_39000, 20);
        sViewsWithIds.put(com.czxsxkkykj.xkkykjczxs.R.id.tv_price_7, 21);
        sViewsWithIds.put(com.czxsxkkykj.xkkykjczxs.R.id.exchange_1, 22);
        sViewsWithIds.put(com.czxsxkkykj.xkkykjczxs.R.id.tv_month_vip, 23);
        sViewsWithIds.put(com.czxsxkkykj.xkkykjczxs.R.id.tv_month_vip_tips, 24);
        sViewsWithIds.put(com.czxsxkkykj.xkkykjczxs.R.id.iv_crowns, 25);
        sViewsWithIds.put(com.czxsxkkykj.xkkykjczxs.R.id.tv_discounts, 26);
        sViewsWithIds.put(com.czxsxkkykj.xkkykjczxs.R.id.tv_39000s, 27);
        sViewsWithIds.put(com.czxsxkkykj.xkkykjczxs.R.id.tv_price_7s, 28);
        sViewsWithIds.put(com.czxsxkkykj.xkkykjczxs.R.id.exchange_30, 29);
        sViewsWithIds.put(com.czxsxkkykj.xkkykjczxs.R.id.iv_exchange_1, 30);
        sViewsWithIds.put(com.czxsxkkykj.xkkykjczxs.R.id.tv_1, 31);
        sViewsWithIds.put(com.czxsxkkykj.xkkykjczxs.R.id.tv_need_1, 32);
        sViewsWithIds.put(com.czxsxkkykj.xkkykjczxs.R.id.iv_exchange_2, 33);
        sViewsWithIds.put(com.czxsxkkykj.xkkykjczxs.R.id.tv_2, 34);
        sViewsWithIds.put(com.czxsxkkykj.xkkykjczxs.R.id.tv_need_2, 35);
        sViewsWithIds.put(com.czxsxkkykj.xkkykjczxs.R.id.iv_exchange_3, 36);
        sViewsWithIds.put(com.czxsxkkykj.xkkykjczxs.R.id.tv_3, 37);
        sViewsWithIds.put(com.czxsxkkykj.xkkykjczxs.R.id.tv_need_3, 38);
        sViewsWithIds.put(com.czxsxkkykj.xkkykjczxs.R.id.iv_exchange_4, 39);
        sViewsWithIds.put(com.czxsxkkykj.xkkykjczxs.R.id.tv_4, 40);
        sViewsWithIds.put(com.czxsxkkykj.xkkykjczxs.R.id.tv_need_4, 41);
        sViewsWithIds.put(com.czxsxkkykj.xkkykjczxs.R.id.tv_exchange_tips, 42);
    }
    /**
     * A nonzero value means bindings are pending. It starts as -1L, with every bit set, and the
     * constructor's invalidateAll narrows it to 0x1L. Within this class it is only read or written
     * inside synchronized(this) blocks.
     */
    public long mDirtyFlags = -1L;

    /**
     * The 43 is the array length, one more than the largest slot (42) in sViewsWithIds, so every
     * mapped index fits.
     */
    public ActivityMineGoldBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, null, sViewsWithIds));
    }
    /**
     * The casts follow the superclass constructor's parameter order, not slot order. A view whose
     * real type differs from its cast, for example a view at slot 15 that is not a RecyclerView,
     * throws ClassCastException here.
     */
    private ActivityMineGoldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.allen.library.shape.ShapeTextView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
            );
        // views the binding does not keep are still cast to check their types
        ImageView bgGold = (ImageView) bindings[5];
        ConstraintLayout clGold = (ConstraintLayout) bindings[4];
        ShapeTextView exchange30 = (ShapeTextView) bindings[29];
        ImageView ivCrown = (ImageView) bindings[18];
        ImageView ivCrowns = (ImageView) bindings[25];
        ImageView ivExchange1 = (ImageView) bindings[30];
        ImageView ivExchange2 = (ImageView) bindings[33];
        ImageView ivExchange3 = (ImageView) bindings[36];
        ImageView ivExchange4 = (ImageView) bindings[39];
        TextView tv1 = (TextView) bindings[31];
        TextView tv2 = (TextView) bindings[34];
        TextView tv3 = (TextView) bindings[37];
        TextView tv39000 = (TextView) bindings[20];
        TextView tv39000s = (TextView) bindings[27];
        TextView tv4 = (TextView) bindings[40];
        ShapeTextView tvDiscount = (ShapeTextView) bindings[19];
        ShapeTextView tvDiscounts = (ShapeTextView) bindings[26];
        TextView tvExchangeTips = (TextView) bindings[42];
        TextView tvGoldLeft = (TextView) bindings[6];
        TextView tvMonthVip = (TextView) bindings[23];
        TextView tvMonthVipTips = (TextView) bindings[24];
        TextView tvNeed1 = (TextView) bindings[32];
        TextView tvNeed2 = (TextView) bindings[35];
        TextView tvNeed3 = (TextView) bindings[38];
        TextView tvNeed4 = (TextView) bindings[41];
        TextView tvSum = (TextView) bindings[12];
        TextView tvToday = (TextView) bindings[10];
        ShapeTextView tvUnit = (ShapeTextView) bindings[8];
        TextView tvWeekVip = (TextView) bindings[16];
        TextView tvWeekVipTips = (TextView) bindings[17];
        View viewTop = (View) bindings[3];
        ((NestedScrollView) bindings[0]).setTag(null);
        ((LinearLayoutCompat) bindings[1]).setTag(null);
        // The tags on the NestedScrollView at slot 0 and the LinearLayoutCompat at slot 1 are
        // cleared first. Then setRootTag links the root view back to this binding so the binding
        // can be found from the view.
        setRootTag(root);
        // This runs last so that the rebind it requests sees an object whose view fields are all
        // set.
        invalidateAll();
    }

    /**
     * Sets the single dirty bit under the lock before calling requestRebind. Because of that
     * order, hasPendingBindings reports true from this point until executeBindings zeroes the
     * flag.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true while mDirtyFlags is nonzero. In this class only executeBindings sets it back
     * to zero, so after the constructor this stays true until the first rebind runs.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores neither the id nor the value, and returns true for any input.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Returns false for every field, so no field change ever marks this binding dirty or triggers
     * a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the dirty flags. There are no expressions to evaluate, so the views keep
     * whatever state other code sets on them.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }


}
