/*
 * Looks up the nine named views of activity_book_manage in an inflated root and passes them to
 * ActivityBookManageBinding, which also fills its alias fields from them. The public constructor
 * runs mapBindings with the id table, and the private one casts each slot, clears the root's
 * layout tag, tags the root with this binding and calls invalidateAll. With no variables or
 * observed fields, a rebind only resets mDirtyFlags to 0, which is the value hasPendingBindings
 * tests.
 */
package com.welveno.novel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.czxsxkkykj.xkkykjczxs.R;

public class ActivityBookManageBindingImpl extends ActivityBookManageBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, found by its layout tag; the ids fill the slots after it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_select_all, 1);
        sViewsWithIds.put(R.id.tv_exit, 2);
        sViewsWithIds.put(R.id.m_recycler, 3);
        sViewsWithIds.put(R.id.m_select_book, 4);
        sViewsWithIds.put(R.id.m_book_name, 5);
        sViewsWithIds.put(R.id.stv_detail, 6);
        sViewsWithIds.put(R.id.tv_book_ad_free, 7);
        sViewsWithIds.put(R.id.tv_move_group, 8);
        sViewsWithIds.put(R.id.tv_delete, 9);
    }

    public ActivityBookManageBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // There are ten slots: the root in 0 and ids 1 to 9 after it. No included layouts are
        // passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private ActivityBookManageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of order to match the base parameters. Slot 5 (m_book_name) fills
        // mBookName and, through the base constructor, also tvSelected and tvSelectedCount.
        super(bindingComponent, root
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (com.allen.library.shape.ShapeTextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Replaces the field's all-ones start value with 1 and requests a rebind. Until
        // executeBindings runs, hasPendingBindings returns true.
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
