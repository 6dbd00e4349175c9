/*
 * Abstract binding that exposes one TextView as tabName, supplied by a subclass. Zero observable
 * fields are passed to ViewDataBinding.
 */
package com.welveno.novel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemStoreTabBinding extends ViewDataBinding {
  @NonNull
  public final TextView tabName;

  public ItemStoreTabBinding(Object _bindingComponent, View _root,
      TextView tabName) {
    super(_bindingComponent, _root, 0);
    this.tabName = tabName;
  }
}
