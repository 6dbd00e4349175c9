/*
 * Abstract holder for four child views of a tabbed screen: a back icon, a SlidingTabLayout, a
 * manage label and a ViewPager. A subclass maps the views and passes them in.
 */
package com.welveno.novel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

/**
 * Holds the views of activity_read_history. The layout has no variables.
 */
public abstract class ActivityReadHistoryBinding extends ViewDataBinding {
    @NonNull
    public final ImageView back;
    @NonNull
    public final SlidingTabLayout tabLayout;
    @NonNull
    public final TextView tvManage;
    @NonNull
    public final ViewPager viewPager;

    public ActivityReadHistoryBinding(Object _bindingComponent, View _root, ImageView back,
        SlidingTabLayout tabLayout, TextView tvManage, ViewPager viewPager) {
        // The 0 tells ViewDataBinding there are no observable fields to track, so no field
        // listeners are created.
        super(_bindingComponent, _root, 0);
        this.back = back;
        this.tabLayout = tabLayout;
        this.tvManage = tvManage;
        this.viewPager = viewPager;
    }
}
