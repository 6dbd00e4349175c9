package com.welveno.novel.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Exposes no child views of activity_settings; only the root is held.
 */
public abstract class ActivitySettingsBinding extends ViewDataBinding {
    public ActivitySettingsBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
