/*
 * Builds the bookshelf grid cell binding. sViewsWithIds gives eleven view ids slots 1 to 11, and
 * mapBindings fills a 12-slot array from the root, keeping slot 0 for the root LinearLayout. The
 * private constructor casts the slots into the superclass fields, then clears the root tag,
 * records this binding on the root and schedules a rebind. That rebind only zeroes mDirtyFlags,
 * because no variable or observable field is bound.
 */
package com.welveno.novel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.czxsxkkykj.xkkykjczxs.R;

public class ItemBookShelfGridBindingImpl extends ItemBookShelfGridBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_book_cover, 1);
        sViewsWithIds.put(R.id.view_group_bg, 2);
        sViewsWithIds.put(R.id.iv_group_cover_1, 3);
        sViewsWithIds.put(R.id.iv_group_cover_2, 4);
        sViewsWithIds.put(R.id.iv_group_cover_3, 5);
        sViewsWithIds.put(R.id.iv_group_cover_4, 6);
        sViewsWithIds.put(R.id.tv_add_book, 7);
        sViewsWithIds.put(R.id.iv_book_status, 8);
        // view_have_read takes slot 9, ahead of tv_book_name in slot 10. As a result the
        // constructor passes bindings[10] for tvBookName before bindings[9] for viewHaveRead.
        sViewsWithIds.put(R.id.view_have_read, 9);
        sViewsWithIds.put(R.id.tv_book_name, 10);
        sViewsWithIds.put(R.id.tv_read_status, 11);
    }

    public ItemBookShelfGridBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private ItemBookShelfGridBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[11]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 1 and requests the first
        // rebind, once every field is assigned.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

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
     * Ignores both arguments and returns true for any id; nothing is stored.
     */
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
