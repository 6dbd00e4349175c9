/*
 * Holds typed, non-null references to the book tab fragment's pull-to-refresh container and its
 * list, each set once in the constructor. The 0 passed to the base class means no observable local
 * fields are tracked.
 */
package com.welveno.novel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentBookTabBinding extends ViewDataBinding {
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView bookTabList;

    public FragmentBookTabBinding(Object _bindingComponent, View _root, SmartRefreshLayout refreshLayout,
        RecyclerView bookTabList) {
        super(_bindingComponent, _root, 0);
        this.refreshLayout = refreshLayout;
        this.bookTabList = bookTabList;
    }

}
