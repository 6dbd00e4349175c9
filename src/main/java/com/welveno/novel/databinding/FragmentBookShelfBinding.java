/*
 * Keeps three TextViews and a RecyclerView as final fields, assigned once by the constructor; a
 * subclass passes them in parameter order, and the 0 sent to ViewDataBinding means no observable
 * fields are tracked.
 */
package com.welveno.novel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of fragment_book_shelf. The layout has no variables.
 */
public abstract class FragmentBookShelfBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvHistory;
    @NonNull
    public final TextView tvStyle;
    @NonNull
    public final TextView tvManage;
    @NonNull
    public final RecyclerView rvShelf;

    /**
     * The three TextView parameters share a type, so swapping two of them compiles but binds the
     * wrong views.
     */
    public FragmentBookShelfBinding(Object _bindingComponent, View _root, TextView tvHistory, TextView tvStyle,
        TextView tvManage, RecyclerView rvShelf) {
        super(_bindingComponent, _root, 0);
        this.tvHistory = tvHistory;
        this.tvStyle = tvStyle;
        this.tvManage = tvManage;
        this.rvShelf = rvShelf;
    }
}
