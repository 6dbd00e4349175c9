/*
 * Looks up an inflated layout's views and passes 25 of them to ActivityNovelDetailBinding in the
 * order its constructor declares. The public constructor has mapBindings fill a 44-slot array.
 * sViewsWithIds gives slots 1 to 43 by id, and slot 0, the root ConstraintLayout, is found by its
 * tag. The private constructor casts each slot, clears the root's tag, links the root to this
 * binding and calls invalidateAll. No variables or observed fields exist, so mDirtyFlags, guarded
 * by synchronized(this), is the only state.
 */
package com.welveno.novel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeLinearLayout;
import com.czxsxkkykj.xkkykjczxs.R;

public class ActivityNovelDetailBindingImpl extends ActivityNovelDetailBinding{
    /**
     * Each id lands at the slot paired with it. For example, sv maps to 8, so the NestedScrollView
     * is bindings[8] and is the tenth view handed to the superclass. Every slot from 1 to 43 has
     * exactly one id here.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_top, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title_book_name, 3);
        sViewsWithIds.put(R.id.ll_download, 4);
        sViewsWithIds.put(R.id.tv_down_txt, 5);
        sViewsWithIds.put(R.id.ll_share, 6);
        sViewsWithIds.put(R.id.ll_more, 7);
        sViewsWithIds.put(R.id.sv, 8);
        sViewsWithIds.put(R.id.cl_top_bg, 9);
        sViewsWithIds.put(R.id.tv_novel_name, 10);
        sViewsWithIds.put(R.id.tv_author, 11);
        sViewsWithIds.put(R.id.tv_novel_stage, 12);
        sViewsWithIds.put(R.id.decoration, 13);
        sViewsWithIds.put(R.id.iv_novel_cover, 14);
        sViewsWithIds.put(R.id.space, 15);
        sViewsWithIds.put(R.id.cv_data, 16);
        sViewsWithIds.put(R.id.ll_rating, 17);
        sViewsWithIds.put(R.id.ll_reading, 18);
        sViewsWithIds.put(R.id.ll_tickets, 19);
        sViewsWithIds.put(R.id.tv_novel_short, 20);
        sViewsWithIds.put(R.id.tv_main_character_tips, 21);
        sViewsWithIds.put(R.id.tv_main_character, 22);
        sViewsWithIds.put(R.id.ll_classify, 23);
        sViewsWithIds.put(R.id.ll_novel_classify, 24);
        sViewsWithIds.put(R.id.tv_classify_first, 25);
        sViewsWithIds.put(R.id.tv_classify_second, 26);
        sViewsWithIds.put(R.id.view_decoration, 27);
        sViewsWithIds.put(R.id.ll_table, 28);
        sViewsWithIds.put(R.id.tv_is_end, 29);
        sViewsWithIds.put(R.id.ll_message, 30);
        sViewsWithIds.put(R.id.rcv_message, 31);
        sViewsWithIds.put(R.id.decoration2, 32);
        sViewsWithIds.put(R.id.tv_first_table, 33);
        sViewsWithIds.put(R.id.tv_first_short, 34);
        sViewsWithIds.put(R.id.ll_continue_reading, 35);
        sViewsWithIds.put(R.id.decoration3, 36);
        sViewsWithIds.put(R.id.tv_like, 37);
        sViewsWithIds.put(R.id.rcv_like, 38);
        sViewsWithIds.put(R.id.ll_bottom, 39);
        sViewsWithIds.put(R.id.tv_add_shelf, 40);
        sViewsWithIds.put(R.id.stv_free_read, 41);
        sViewsWithIds.put(R.id.layout_down, 42);
        sViewsWithIds.put(R.id.tv_down_count, 43);
    }
    /**
     * Nonzero means a rebind is pending. The -1L start value is replaced by 0x1L when the
     * constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public ActivityNovelDetailBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // 44 covers slots 0 through 43. Slot 0 is the root, and the rest come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, null, sViewsWithIds));
    }
    /**
     * The views go to the superclass in its parameter order, not slot order: slot 2 (an ImageView)
     * first, slot 14 second, and slot 3 last. A view whose type does not match its cast throws
     * ClassCastException here.
     */
    private ActivityNovelDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[14]
            , (com.allen.library.shape.ShapeLinearLayout) bindings[42]
            , (com.allen.library.shape.ShapeLinearLayout) bindings[35]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (android.widget.LinearLayout) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[38]
            , (com.allen.library.shape.ShapeTextView) bindings[41]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            );
        // views the binding does not keep are still cast to check their types
        ConstraintLayout clTopBg = (ConstraintLayout) bindings[9];
        CardView cvData = (CardView) bindings[16];
        View decoration = (View) bindings[13];
        View decoration2 = (View) bindings[32];
        View decoration3 = (View) bindings[36];
        ShapeLinearLayout llBottom = (ShapeLinearLayout) bindings[39];
        LinearLayout llClassify = (LinearLayout) bindings[23];
        LinearLayout llMessage = (LinearLayout) bindings[30];
        LinearLayoutCompat llNovelClassify = (LinearLayoutCompat) bindings[24];
        LinearLayoutCompat llRating = (LinearLayoutCompat) bindings[17];
        LinearLayoutCompat llReading = (LinearLayoutCompat) bindings[18];
        LinearLayoutCompat llShare = (LinearLayoutCompat) bindings[6];
        LinearLayoutCompat llTickets = (LinearLayoutCompat) bindings[19];
        LinearLayoutCompat llTop = (LinearLayoutCompat) bindings[1];
        RecyclerView rcvMessage = (RecyclerView) bindings[31];
        Space space = (Space) bindings[15];
        TextView tvLike = (TextView) bindings[37];
        View viewDecoration = (View) bindings[27];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // After the root ConstraintLayout's tag is cleared, setRootTag attaches this binding to
        // the root view so the binding can later be looked up from that view.
        setRootTag(root);
        // Called after all casts, so the scheduled rebind works on a fully built binding.
        invalidateAll();
    }

    /**
     * Marks the one dirty bit under the lock, then requests a rebind. executeBindings is what
     * later clears the bit.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flag inside the lock, so a concurrent invalidateAll or executeBindings cannot
     * leave it half seen. Once executeBindings has run, this returns false.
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
     * Stores nothing and returns true whatever variableId is given.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Returns false for any field, so no observed change ever schedules a rebind here.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Zeroes the dirty flags and does nothing else. No view is updated, because the binding has no
     * expressions.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }


}
