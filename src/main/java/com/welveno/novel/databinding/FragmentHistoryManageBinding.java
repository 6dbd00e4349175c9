/*
 * Gives the history management screen a typed, non-null handle to its RecyclerView, fixed at
 * construction. The 0 passed to the base class means it tracks no observable fields.
 */
package com.welveno.novel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentHistoryManageBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView historyList;

    public FragmentHistoryManageBinding(Object _bindingComponent, View _root, RecyclerView historyList) {
        super(_bindingComponent, _root, 0);
        this.historyList = historyList;
    }

}
