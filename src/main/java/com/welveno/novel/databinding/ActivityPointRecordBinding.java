/*
 * Abstract base holding one layout's RecyclerView and a plain View as public final fields, each
 * set once by its constructor.
 */
package com.welveno.novel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityPointRecordBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcvRecord;

  @NonNull
  public final View top;

  public ActivityPointRecordBinding(Object _bindingComponent, View _root,
      RecyclerView rcvRecord, View top) {
    // Passes 0 observed local fields. The subclass's onFieldChange always returns false.
    super(_bindingComponent, _root, 0);
    this.rcvRecord = rcvRecord;
    this.top = top;
  }
}
