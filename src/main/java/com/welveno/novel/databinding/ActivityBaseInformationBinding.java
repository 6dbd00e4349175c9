/*
 * Holds typed references to the six views of activity_base_information that have ids. The subclass
 * looks these views up and passes them in, so callers read fields instead of searching the view
 * tree.
 */
package com.welveno.novel.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of activity_base_information. The layout has no variables.
 */
public abstract class ActivityBaseInformationBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llCustomTitle;
    @NonNull
    public final LinearLayout llPhone;
    @NonNull
    public final TextView tvIdValue;
    @NonNull
    public final TextView tvPhoneValue;
    @NonNull
    public final TextView tvWeChatValue;
    @NonNull
    public final TextView tvLogout;

    public ActivityBaseInformationBinding(Object _bindingComponent, View _root, LinearLayout llCustomTitle,
        LinearLayout llPhone, TextView tvIdValue, TextView tvPhoneValue, TextView tvWeChatValue,
        TextView tvLogout) {
        // The 0 is the count of observable local fields, so the base class watches none.
        super(_bindingComponent, _root, 0);
        this.llCustomTitle = llCustomTitle;
        this.llPhone = llPhone;
        this.tvIdValue = tvIdValue;
        this.tvPhoneValue = tvPhoneValue;
        this.tvWeChatValue = tvWeChatValue;
        this.tvLogout = tvLogout;
    }
}
