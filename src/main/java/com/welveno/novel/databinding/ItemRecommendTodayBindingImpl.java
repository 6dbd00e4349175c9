/*
 * Binds a recommend-today item. mapBindings walks the root and fills nine slots: the root at 0 and
 * eight views named in sViewsWithIds at 1 to 8, from iv_book_cover up to tv_add_bookself. The
 * constructor reads only slot 0, so none of those eight views is kept in a field here. Dirty-flag
 * state works as in the other item bindings.
 */
package com.welveno.novel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.czxsxkkykj.xkkykjczxs.R;

public class ItemRecommendTodayBindingImpl extends ItemRecommendTodayBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No fields: the adapter looks these views up by id itself.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_book_cover, 1);
        sViewsWithIds.put(R.id.tv_book_name, 2);
        sViewsWithIds.put(R.id.tv_rating, 3);
        sViewsWithIds.put(R.id.tv_book_status, 4);
        sViewsWithIds.put(R.id.tv_short, 5);
        sViewsWithIds.put(R.id.tv_first_chapter_short, 6);
        sViewsWithIds.put(R.id.tv_read, 7);
        // Eight mapped slots plus the root give the size 9 passed below; adding a view means
        // raising both numbers.
        sViewsWithIds.put(R.id.tv_add_bookself, 8);
    }

    public ItemRecommendTodayBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private ItemRecommendTodayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the flags and requests a first rebind; hasPendingBindings stays true until
        // executeBindings runs.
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
