/*
 * Abstract binding that exposes one RecyclerView reference, supplied by its subclass. Passing zero
 * to ViewDataBinding means no observable fields are watched.
 */
package com.welveno.novel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemStoreRecommendBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  public ItemStoreRecommendBinding(Object _bindingComponent, View _root,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
  }
}
