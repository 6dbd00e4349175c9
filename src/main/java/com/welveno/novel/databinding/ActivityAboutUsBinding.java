package com.welveno.novel.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Exposes no child views of activity_about_us; only the root is held.
 */
public abstract class ActivityAboutUsBinding extends ViewDataBinding {
    public ActivityAboutUsBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
