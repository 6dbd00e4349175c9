/*
 * Base type for a hot-tag item that exposes only its root and observes zero fields.
 */
package com.welveno.novel.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemHotTagBinding extends ViewDataBinding {

    public ItemHotTagBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }

}
