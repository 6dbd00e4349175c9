package com.welveno.novel.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeTextView;

/**
 * Holds the views of activity_book_manage. The layout has no variables.
 */
public abstract class ActivityBookManageBinding extends ViewDataBinding {
    @NonNull
    public final TextView mBookName;
    @NonNull
    public final RecyclerView mRecycler;
    @NonNull
    public final LinearLayout mSelectBook;
    @NonNull
    public final ShapeTextView stvDetail;
    @NonNull
    public final TextView tvBookAdFree;
    @NonNull
    public final TextView tvDelete;
    @NonNull
    public final TextView tvExit;
    @NonNull
    public final TextView tvMoveGroup;
    @NonNull
    public final TextView tvSelectAll;
    /** The same view as mSelectBook, under the name AddToNetGroupCoroutine reads. */
    @NonNull
    public final LinearLayout bottomLayout;
    /** The same view as tvSelectAll, under the name AddToNetGroupCoroutine and BookManageDeleteCoroutine read. */
    @NonNull
    public final TextView ivSelectAll;
    /** The same view as mBookName, under the name AddToNetGroupCoroutine reads. */
    @NonNull
    public final TextView tvSelected;
    /** The same view as mBookName, under the name BookManageDeleteCoroutine reads. */
    @NonNull
    public final TextView tvSelectedCount;

    public ActivityBookManageBinding(Object _bindingComponent, View _root, TextView mBookName,
        RecyclerView mRecycler, LinearLayout mSelectBook, ShapeTextView stvDetail, TextView tvBookAdFree,
        TextView tvDelete, TextView tvExit, TextView tvMoveGroup, TextView tvSelectAll) {
        super(_bindingComponent, _root, 0);
        this.mBookName = mBookName;
        this.mRecycler = mRecycler;
        this.mSelectBook = mSelectBook;
        this.stvDetail = stvDetail;
        this.tvBookAdFree = tvBookAdFree;
        this.tvDelete = tvDelete;
        this.tvExit = tvExit;
        this.tvMoveGroup = tvMoveGroup;
        this.tvSelectAll = tvSelectAll;
        this.bottomLayout = mSelectBook;
        this.ivSelectAll = tvSelectAll;
        this.tvSelected = mBookName;
        this.tvSelectedCount = mBookName;
    }
}
