/*
 * Abstract base that holds six views of one layout as public final fields, each set once by its
 * constructor and never reassigned.
 */
package com.welveno.novel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeTextView;

public abstract class ActivityNoAdSingleNovelBinding extends ViewDataBinding {
  @NonNull
  public final ImageFilterView ivCover;

  @NonNull
  public final View top;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvBookIntro;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final ShapeTextView tvBuyBook;

  public ActivityNoAdSingleNovelBinding(Object _bindingComponent, View _root,
      ImageFilterView ivCover, View top, TextView tvAuthor, TextView tvBookIntro, TextView tvBookName,
      ShapeTextView tvBuyBook) {
    // Passes 0 as the count of observed local fields, which fits the subclass's onFieldChange
    // always returning false.
    super(_bindingComponent, _root, 0);
    this.ivCover = ivCover;
    this.top = top;
    this.tvAuthor = tvAuthor;
    this.tvBookIntro = tvBookIntro;
    this.tvBookName = tvBookName;
    this.tvBuyBook = tvBuyBook;
  }
}
