/*
 * Finds the views of an inflated layout and hands six of them to ActivityNoAdSingleNovelBinding.
 * mapBindings fills an 8-slot array using sViewsWithIds. The private constructor casts the slots,
 * clears the tag on the root LinearLayoutCompat at slot 0, links the root to this binding and
 * marks it dirty. executeBindings has nothing to bind and only resets mDirtyFlags.
 */
package com.welveno.novel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.czxsxkkykj.xkkykjczxs.R;

public class ActivityNoAdSingleNovelBindingImpl extends ActivityNoAdSingleNovelBinding{
    /**
     * Slots 1 to 7 are placed by id, and slot 0 is the root, which is found by its tag. For
     * example, iv_cover goes to slot 2 and becomes the first view the superclass receives.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.top, 1);
        sViewsWithIds.put(com.czxsxkkykj.xkkykjczxs.R.id.iv_cover, 2);
        sViewsWithIds.put(com.czxsxkkykj.xkkykjczxs.R.id.iv_free_icon, 3);
        sViewsWithIds.put(com.czxsxkkykj.xkkykjczxs.R.id.tv_book_intro, 4);
        sViewsWithIds.put(com.czxsxkkykj.xkkykjczxs.R.id.tv_author, 5);
        sViewsWithIds.put(com.czxsxkkykj.xkkykjczxs.R.id.tv_book_name, 6);
        sViewsWithIds.put(com.czxsxkkykj.xkkykjczxs.R.id.tv_buy_book, 7);
    }
    public long mDirtyFlags = -1L;

    public ActivityNoAdSingleNovelBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // 8 is one past the largest mapped slot, 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    /**
     * The casts follow the superclass parameter order. A view of the wrong type, such as slot 7
     * not being a ShapeTextView, fails here with ClassCastException.
     */
    private ActivityNoAdSingleNovelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[2]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (com.allen.library.shape.ShapeTextView) bindings[7]
            );
        // a view the binding does not keep is still cast to check its type
        ImageView ivFreeIcon = (ImageView) bindings[3];
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs after every field is set, so the requested rebind never sees a partly built
        // binding.
        invalidateAll();
    }

    /**
     * Sets the dirty bit under the lock, then schedules a rebind.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // True until executeBindings clears the flag.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clears the flag set by invalidateAll. There is nothing else to evaluate.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }


}
