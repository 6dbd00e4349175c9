/*
 * Binds the reward screen's layout. A static table gives each identified view in the layout a slot
 * number, and the public constructor walks the inflated root to fill a 42-slot array. The private
 * constructor then casts each slot and hands it to the superclass, which keeps the views as
 * fields. No variables or observable fields are bound, so the only mutable state here is
 * mDirtyFlags. invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is non-zero. Each of those three methods touches the flags
 * under the lock on this instance.
 */
package com.welveno.novel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.czxsxkkykj.xkkykjczxs.R;

public class FragmentRewardBindingImpl extends FragmentRewardBinding  {

    /**
     * Keys are layout view ids and values are indices into the bindings array. Indices 1 to 41 are
     * used and none is 0, because the constructors treat slot 0 as the root NestedScrollView. Each
     * id must appear once, since put on a repeated key replaces the earlier slot.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: title_layout goes to slot 1, which the private constructor reads as bindings[1]
        // and casts to RelativeLayout.
        sViewsWithIds.put(R.id.title_layout, 1);
        sViewsWithIds.put(R.id.tip_layout, 2);
        sViewsWithIds.put(R.id.tv_gold, 3);
        sViewsWithIds.put(R.id.tv_reward, 4);
        sViewsWithIds.put(R.id.tv_sign_desc, 5);
        sViewsWithIds.put(R.id.sign_item_1, 6);
        sViewsWithIds.put(R.id.sign_item_2, 7);
        sViewsWithIds.put(R.id.sign_item_3, 8);
        sViewsWithIds.put(R.id.sign_item_4, 9);
        sViewsWithIds.put(R.id.sign_item_5, 10);
        sViewsWithIds.put(R.id.sign_item_6, 11);
        sViewsWithIds.put(R.id.sign_item_7, 12);
        sViewsWithIds.put(R.id.progress_bar, 13);
        sViewsWithIds.put(R.id.read_item_1, 14);
        sViewsWithIds.put(R.id.read_icon_1, 15);
        sViewsWithIds.put(R.id.read_text_1, 16);
        sViewsWithIds.put(R.id.read_btn_1, 17);
        sViewsWithIds.put(R.id.read_item_2, 18);
        sViewsWithIds.put(R.id.read_icon_2, 19);
        sViewsWithIds.put(R.id.read_text_2, 20);
        sViewsWithIds.put(R.id.read_btn_2, 21);
        sViewsWithIds.put(R.id.read_item_3, 22);
        sViewsWithIds.put(R.id.read_icon_3, 23);
        sViewsWithIds.put(R.id.read_text_3, 24);
        sViewsWithIds.put(R.id.read_btn_3, 25);
        sViewsWithIds.put(R.id.read_item_4, 26);
        sViewsWithIds.put(R.id.read_icon_4, 27);
        sViewsWithIds.put(R.id.read_text_4, 28);
        sViewsWithIds.put(R.id.read_btn_4, 29);
        sViewsWithIds.put(R.id.read_item_5, 30);
        sViewsWithIds.put(R.id.read_icon_5, 31);
        sViewsWithIds.put(R.id.read_text_5, 32);
        sViewsWithIds.put(R.id.read_btn_5, 33);
        sViewsWithIds.put(R.id.read_item_6, 34);
        sViewsWithIds.put(R.id.read_icon_6, 35);
        sViewsWithIds.put(R.id.read_text_6, 36);
        sViewsWithIds.put(R.id.read_btn_6, 37);
        sViewsWithIds.put(R.id.tv_to_read, 38);
        sViewsWithIds.put(R.id.rv_daily_tasks, 39);
        sViewsWithIds.put(R.id.new_task_layout, 40);
        sViewsWithIds.put(R.id.rv_new_tasks, 41);
    }

    /**
     * mapBindings scans the view tree under root and returns 42 slots: one more than the highest
     * index, 41, so slot 0 can hold the root. The null argument means no included-layout table is
     * used.
     */
    public FragmentRewardBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, null, sViewsWithIds));
    }
    private FragmentRewardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the superclass constructor's parameter order, not in slot order. For
        // example, the first view argument is bindings[40] (new_task_layout, cast to TextView) and
        // the second is bindings[13], the ProgressBar. A view whose real type differs from its
        // cast throws ClassCastException here.
        super(bindingComponent, root
            , (android.widget.TextView) bindings[40]
            , (android.widget.ProgressBar) bindings[13]
            , (com.allen.library.shape.ShapeTextView) bindings[17]
            , (com.allen.library.shape.ShapeTextView) bindings[21]
            , (com.allen.library.shape.ShapeTextView) bindings[25]
            , (com.allen.library.shape.ShapeTextView) bindings[29]
            , (com.allen.library.shape.ShapeTextView) bindings[33]
            , (com.allen.library.shape.ShapeTextView) bindings[37]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[35]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[18]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[22]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[26]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[30]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[34]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[36]
            , (androidx.recyclerview.widget.RecyclerView) bindings[39]
            , (androidx.recyclerview.widget.RecyclerView) bindings[41]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.allen.library.shape.ShapeTextView) bindings[38]
            );
        ((androidx.core.widget.NestedScrollView) bindings[0]).setTag(null);
        // The root container in slot 0 has had its plain view tag cleared just above. setRootTag
        // now records this binding on root so it can later be looked up from that view.
        setRootTag(root);
        // This must come last, after every view field is set, because it schedules the first
        // executeBindings pass. It also replaces the all-ones starting value of mDirtyFlags with
        // 1.
        invalidateAll();
    }

    /**
     * Marks the binding dirty with the single bit 1 and asks for a rebind. The write is locked so
     * it cannot interleave with executeBindings clearing the flags, while requestRebind runs
     * outside the lock.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit of mDirtyFlags is set: 1 after invalidateAll, 0 again once
     * executeBindings has run.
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
     * No variable is stored; the value is discarded and true is returned for any variableId.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Returns false for every field, so no field change ever marks this binding dirty.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With nothing to push into the views, a rebind only zeroes the flags, and hasPendingBindings
     * stays false until the next invalidateAll.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
