/*
 * Binds a three-slot layout. mapBindings places the top View at slot 1 and the RecyclerView at
 * slot 2 by id, and the root LinearLayoutCompat at slot 0 by its tag. The constructor passes slots
 * 2 and 1 to ActivityPointRecordBinding, clears the root's tag, links the root to this binding and
 * marks it dirty. executeBindings only resets mDirtyFlags.
 */
package com.welveno.novel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.czxsxkkykj.xkkykjczxs.R;

public class ActivityPointRecordBindingImpl extends ActivityPointRecordBinding{
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.top, 1);
        sViewsWithIds.put(com.czxsxkkykj.xkkykjczxs.R.id.rcv_record, 2);
    }
    public long mDirtyFlags = -1L;

    public ActivityPointRecordBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // 3 is one past the highest slot, 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ActivityPointRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The RecyclerView is passed first and the View second, matching the superclass parameter
        // order.
        super(bindingComponent, root
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.view.View) bindings[1]
            );
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        setRootTag(root);
        // Called last, once both fields are set.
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
            // Stays true from construction until the first executeBindings run.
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
        // Clears the pending flag. There are no expressions to apply.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }


}
