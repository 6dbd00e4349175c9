/*
 * Exposes the views of activity_bind_mobile_phone as final fields. A subclass constructor passes
 * each view in, and this class only stores it. The 0 given to ViewDataBinding means no observable
 * fields are watched, so the fields never change after construction.
 */
package com.welveno.novel.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeTextView;

/**
 * Holds the views of activity_bind_mobile_phone. The layout has no variables.
 */
public abstract class ActivityBindMobilePhoneBinding extends ViewDataBinding {
    @NonNull
    public final TextView btGetCode;
    @NonNull
    public final ShapeTextView btSubmit;
    @NonNull
    public final EditText etCode;
    @NonNull
    public final EditText etMobile;
    @NonNull
    public final LinearLayout llCustomTitle;

    public ActivityBindMobilePhoneBinding(Object _bindingComponent, View _root, TextView btGetCode,
        ShapeTextView btSubmit, EditText etCode, EditText etMobile, LinearLayout llCustomTitle) {
        super(_bindingComponent, _root, 0);
        this.btGetCode = btGetCode;
        this.btSubmit = btSubmit;
        this.etCode = etCode;
        this.etMobile = etMobile;
        this.llCustomTitle = llCustomTitle;
    }
}
