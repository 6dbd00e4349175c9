/*
 * Stores the phone field and two text views of activity_choose_login_method, handed in once by a
 * subclass constructor. With a local field count of 0, nothing is observed.
 */
package com.welveno.novel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of activity_choose_login_method. The layout has no variables.
 */
public abstract class ActivityChooseLoginMethodBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText etPhone;
    @NonNull
    public final android.widget.TextView tvGetCode;
    @NonNull
    public final android.widget.TextView tvWechat;
    /**
     * Each argument is stored without any check.
     */
    public ActivityChooseLoginMethodBinding(Object _bindingComponent, View _root, android.widget.EditText etPhone, android.widget.TextView tvGetCode, android.widget.TextView tvWechat) {
        super(_bindingComponent, _root, 0);
        this.etPhone = etPhone;
        this.tvGetCode = tvGetCode;
        this.tvWechat = tvWechat;
    }
}
