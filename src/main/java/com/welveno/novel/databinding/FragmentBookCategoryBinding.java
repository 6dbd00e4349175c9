/*
 * Holds a SlidingTabLayout and a ViewPager from a layout as final fields, assigned once by the
 * constructor from views a subclass looked up by id; the 0 given to ViewDataBinding means no
 * observable field is tracked.
 */
package com.welveno.novel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

public abstract class FragmentBookCategoryBinding extends ViewDataBinding {
    @NonNull
    public final SlidingTabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;

    public FragmentBookCategoryBinding(Object _bindingComponent, View _root, SlidingTabLayout tabLayout,
        ViewPager viewPager) {
        super(_bindingComponent, _root, 0);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

}
