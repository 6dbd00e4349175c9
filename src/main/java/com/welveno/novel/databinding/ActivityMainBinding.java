/*
 * Holds four tab TextViews and a ViewPager2 as final fields, each set once by the constructor from
 * views the Impl subclass finds. The parameter order is tabMine, tabShelf, tabStore, tabWelfare,
 * viewPager, which is not the order of their slots in the Impl.
 */
package com.welveno.novel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Holds the views of activity_main. The layout has no variables.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final TextView tabMine;
    @NonNull
    public final TextView tabShelf;
    @NonNull
    public final TextView tabStore;
    @NonNull
    public final TextView tabWelfare;
    @NonNull
    public final ViewPager2 viewPager;

    public ActivityMainBinding(Object _bindingComponent, View _root, TextView tabMine, TextView tabShelf,
        TextView tabStore, TextView tabWelfare, ViewPager2 viewPager) {
        super(_bindingComponent, _root, 0);
        this.tabMine = tabMine;
        this.tabShelf = tabShelf;
        this.tabStore = tabStore;
        this.tabWelfare = tabWelfare;
        this.viewPager = viewPager;
    }
}
