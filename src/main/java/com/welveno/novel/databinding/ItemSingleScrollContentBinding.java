/*
 * Abstract binding that exposes no views and passes zero observable fields to ViewDataBinding.
 */
package com.welveno.novel.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemSingleScrollContentBinding extends ViewDataBinding {
  public ItemSingleScrollContentBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
