/*
 * Abstract binding with no public view fields. It passes zero observable fields to
 * ViewDataBinding.
 */
package com.welveno.novel.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemTableOfContentsBinding extends ViewDataBinding {
  public ItemTableOfContentsBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
