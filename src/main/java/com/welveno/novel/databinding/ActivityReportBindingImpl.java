/*
 * Builds the report form binding: a static table gives eleven view ids slots 1 to 11, and
 * mapBindings fills a twelve-entry array from the root. The private constructor passes the views
 * to ActivityReportBinding, whose constructor also aliases etContent as reason. After the views
 * are registered, the usual dirty-flag cycle runs, though executeBindings has no view to update.
 */
package com.welveno.novel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.czxsxkkykj.xkkykjczxs.R;

public class ActivityReportBindingImpl extends ActivityReportBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, found by its layout tag; the ids fill the slots after it.
        sViewsWithIds = new android.util.SparseIntArray();
        // The title bar takes slot 1, ahead of the form fields.
        sViewsWithIds.put(R.id.tb_title, 1);
        // The eight reason labels fill slots 2 to 9 in numeric order.
        sViewsWithIds.put(R.id.tv_reason_1, 2);
        sViewsWithIds.put(R.id.tv_reason_2, 3);
        sViewsWithIds.put(R.id.tv_reason_3, 4);
        sViewsWithIds.put(R.id.tv_reason_4, 5);
        sViewsWithIds.put(R.id.tv_reason_5, 6);
        sViewsWithIds.put(R.id.tv_reason_6, 7);
        sViewsWithIds.put(R.id.tv_reason_7, 8);
        sViewsWithIds.put(R.id.tv_reason_8, 9);
        // The content field and the submit label end the table at slots 10 and 11.
        sViewsWithIds.put(R.id.et_content, 10);
        sViewsWithIds.put(R.id.btn_submit, 11);
    }

    public ActivityReportBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Twelve slots: the root plus the eleven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    /**
     * btn_submit sits in slot 11 but is the first argument, and et_content (slot 10) is second.
     * The reason labels follow in slot order 2 to 9. The EditText cast fails if the layout puts
     * another view type at et_content.
     */
    private ActivityReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[11]
            , (android.widget.EditText) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Lets the framework find this binding from root.
        setRootTag(root);
        // Drops the all-ones initial flags to 0x1 and requests a rebind.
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
            // Any set bit means a bind is pending.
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
        // Resetting the flags completes the pass; the form views are not touched.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
