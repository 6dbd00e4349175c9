/*
 * Holds ten views of a layout as final fields, among them a RecyclerTabLayout from this app's view
 * package, a ViewPager, a RoundedImageView and two shape-library views. The constructor assigns
 * each once from its parameter, and the 0 passed to ViewDataBinding means no observable fields are
 * tracked.
 */
package com.welveno.novel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.allen.library.shape.ShapeRelativeLayout;
import com.allen.library.shape.ShapeTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.welveno.novel.view.weight.RecyclerTabLayout;

public abstract class FragmentBookStoreBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivDismissTip;
    @NonNull
    public final ShapeRelativeLayout layoutReadTip;
    @NonNull
    public final RoundedImageView rivBookCover;
    @NonNull
    public final RecyclerTabLayout rtlStoreTab;
    @NonNull
    public final ShapeTextView stvContinue;
    @NonNull
    public final TextView tvBookName;
    @NonNull
    public final TextView tvChapterName;
    @NonNull
    public final TextView tvSearchInput;
    @NonNull
    public final TextView tvSign;
    @NonNull
    public final ViewPager vpBookPage;

    /**
     * Parameters run in alphabetical field-name order; the four TextView parameters share a type,
     * so a caller that swaps two of them compiles but binds the wrong views.
     */
    public FragmentBookStoreBinding(Object _bindingComponent, View _root,
        ImageView ivDismissTip, ShapeRelativeLayout layoutReadTip, RoundedImageView rivBookCover,
        RecyclerTabLayout rtlStoreTab, ShapeTextView stvContinue, TextView tvBookName,
        TextView tvChapterName, TextView tvSearchInput, TextView tvSign, ViewPager vpBookPage) {
        // Zero local field slots: nothing in this binding is observed.
        super(_bindingComponent, _root, 0);
        this.ivDismissTip = ivDismissTip;
        this.layoutReadTip = layoutReadTip;
        this.rivBookCover = rivBookCover;
        this.rtlStoreTab = rtlStoreTab;
        this.stvContinue = stvContinue;
        this.tvBookName = tvBookName;
        this.tvChapterName = tvChapterName;
        this.tvSearchInput = tvSearchInput;
        this.tvSign = tvSign;
        this.vpBookPage = vpBookPage;
    }

}
