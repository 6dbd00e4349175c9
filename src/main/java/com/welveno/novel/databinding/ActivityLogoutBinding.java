/*
 * Holds two views, a TextView and a LinearLayout, as final fields set once by the constructor; the
 * subclass passes btn_apply first even though that view sits in slot 2.
 */
package com.welveno.novel.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of activity_logout. The layout has no variables.
 */
public abstract class ActivityLogoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnApply;
    @NonNull
    public final LinearLayout top;

    public ActivityLogoutBinding(Object _bindingComponent, View _root, TextView btnApply, LinearLayout top) {
        super(_bindingComponent, _root, 0);
        this.btnApply = btnApply;
        this.top = top;
    }
}
