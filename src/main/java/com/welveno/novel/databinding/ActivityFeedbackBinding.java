/*
 * Holds the three input fields and the submit text view of activity_feedback, passed in once by a
 * subclass and never reassigned. No observable fields are tracked.
 */
package com.welveno.novel.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of activity_feedback. The layout has no variables.
 */
public abstract class ActivityFeedbackBinding extends ViewDataBinding {
    @NonNull
    public final EditText etContent;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final EditText etQq;
    @NonNull
    public final TextView tvSubmit;

    /**
     * The three EditText parameters come first, so their order alone decides which field each one
     * lands in.
     */
    public ActivityFeedbackBinding(Object _bindingComponent, View _root, EditText etContent, EditText etPhone,
        EditText etQq, TextView tvSubmit) {
        super(_bindingComponent, _root, 0);
        this.etContent = etContent;
        this.etPhone = etPhone;
        this.etQq = etQq;
        this.tvSubmit = tvSubmit;
    }
}
