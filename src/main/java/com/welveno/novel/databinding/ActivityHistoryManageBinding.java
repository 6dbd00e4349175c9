/*
 * Exposes three views as final fields, each set once by the constructor: an ImageView, a
 * SlidingTabLayout from the FlycoTabLayout library and a ViewPager. The 0 passed to super means no
 * observable fields are tracked.
 */
package com.welveno.novel.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

/**
 * Holds the views of activity_history_manage. The layout has no variables.
 */
public abstract class ActivityHistoryManageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView back;
    @NonNull
    public final SlidingTabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;

    public ActivityHistoryManageBinding(Object _bindingComponent, View _root, ImageView back,
        SlidingTabLayout tabLayout, ViewPager viewPager) {
        super(_bindingComponent, _root, 0);
        this.back = back;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
