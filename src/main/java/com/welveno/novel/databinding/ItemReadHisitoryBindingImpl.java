/*
 * Builds an ItemReadHisitoryBinding for a read-history row. mapBindings fills seven slots from
 * sViewsWithIds, and the private constructor casts six of them to their widget types in base
 * parameter order. The base constructor then makes tvAddTime share the browse-time view. Only the
 * dirty flag changes after that.
 */
package com.welveno.novel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.czxsxkkykj.xkkykjczxs.R;

public class ItemReadHisitoryBindingImpl extends ItemReadHisitoryBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot trace: the base order ivSelect, rivBookCover, stvAddOpen, tvBookName, tvBrowseTime,
        // tvChapterName receives slots 6, 1, 5, 2, 4, 3. So tv_browse_time at slot 4 backs both
        // tvBrowseTime and tvAddTime.
        sViewsWithIds.put(R.id.riv_book_cover, 1);
        sViewsWithIds.put(R.id.tv_book_name, 2);
        sViewsWithIds.put(R.id.tv_chapter_name, 3);
        sViewsWithIds.put(R.id.tv_browse_time, 4);
        sViewsWithIds.put(R.id.stv_add_open, 5);
        sViewsWithIds.put(R.id.iv_select, 6);
    }

    public ItemReadHisitoryBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Seven slots: the root plus six mapped views, with 6 as the highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ItemReadHisitoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[6]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (com.allen.library.shape.ShapeTextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // A slot 1 view that is not a RoundedImageView, or a slot 5 view that is not a
        // ShapeTextView, makes the casts above throw before this runs.
        setRootTag(root);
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
