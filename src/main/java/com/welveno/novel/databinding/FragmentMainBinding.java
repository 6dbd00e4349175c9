/*
 * Base binding for the main fragment layout. It exposes no child views and passes 0 observed
 * fields to the base class.
 */
package com.welveno.novel.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentMainBinding extends ViewDataBinding {

    public FragmentMainBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }

}
