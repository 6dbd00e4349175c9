/*
 * Binds the book store fragment's inflated layout to typed view references and evaluates no data
 * expressions. The static table gives each of twelve view IDs a slot, and the public constructor
 * has mapBindings walk the view tree into a 13-slot array. The private constructor then casts
 * chosen slots into the parent constructor's arguments. Construction ends by tagging the root with
 * this binding and setting one dirty bit, which schedules a rebind. That rebind's executeBindings
 * only clears the flags, because nothing is bound to data, and every flag read and write holds the
 * object's lock.
 */
package com.welveno.novel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.czxsxkkykj.xkkykjczxs.R;

public class FragmentBookStoreBindingImpl extends FragmentBookStoreBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is kept for the root view, so the IDs start at 1. For example,
        // R.id.iv_dismiss_tip maps to 8, so mapBindings stores that view in bindings[8], which is
        // the first view handed to the parent constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_top_gold, 1);
        sViewsWithIds.put(R.id.tv_sign, 2);
        sViewsWithIds.put(R.id.iv_search, 3);
        sViewsWithIds.put(R.id.tv_search_input, 4);
        sViewsWithIds.put(R.id.rtl_store_tab, 5);
        sViewsWithIds.put(R.id.vp_book_page, 6);
        sViewsWithIds.put(R.id.layout_read_tip, 7);
        sViewsWithIds.put(R.id.iv_dismiss_tip, 8);
        sViewsWithIds.put(R.id.stv_continue, 9);
        sViewsWithIds.put(R.id.riv_book_cover, 10);
        sViewsWithIds.put(R.id.tv_book_name, 11);
        sViewsWithIds.put(R.id.tv_chapter_name, 12);
    }

    public FragmentBookStoreBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private FragmentBookStoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[8]
            , (com.allen.library.shape.ShapeRelativeLayout) bindings[7]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[10]
            , (com.welveno.novel.view.weight.RecyclerTabLayout) bindings[5]
            , (com.allen.library.shape.ShapeTextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        // The root, which must be a RelativeLayout or the cast above throws, had its layout tag
        // cleared just above. This stores the binding on the root's tag so it can be looked up
        // from the view later.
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
