/*
 * Declares an EditText and a TextView as final fields, set once by the constructor from views a
 * subclass has looked up; the 0 passed to ViewDataBinding means no observable fields are tracked.
 */
package com.welveno.novel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of activity_verity_code. The layout has no variables.
 */
public abstract class ActivityVerityCodeBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText etCode;
    @NonNull
    public final android.widget.TextView tvLogin;
    public ActivityVerityCodeBinding(Object _bindingComponent, View _root, android.widget.EditText etCode, android.widget.TextView tvLogin) {
        super(_bindingComponent, _root, 0);
        this.etCode = etCode;
        this.tvLogin = tvLogin;
    }
}
