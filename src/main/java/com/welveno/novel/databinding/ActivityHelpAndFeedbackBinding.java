/*
 * Gives screen code direct, typed access to seven views (one LinearLayout, one TextView and five
 * RecyclerViews), each stored once by the constructor and never reassigned.
 */
package com.welveno.novel.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of activity_help_and_feedback. The layout has no variables.
 */
public abstract class ActivityHelpAndFeedbackBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout system;
    @NonNull
    public final TextView ToReadingHistory;
    @NonNull
    public final RecyclerView type1;
    @NonNull
    public final RecyclerView type2;
    @NonNull
    public final RecyclerView type3;
    @NonNull
    public final RecyclerView type4;
    @NonNull
    public final RecyclerView type5;

    public ActivityHelpAndFeedbackBinding(Object _bindingComponent, View _root, LinearLayout system,
        TextView ToReadingHistory, RecyclerView type1, RecyclerView type2, RecyclerView type3,
        RecyclerView type4, RecyclerView type5) {
        // The 0 tells ViewDataBinding that no observable fields are tracked, which matches the
        // subclass's onFieldChange returning false; the views that follow must arrive in this
        // parameter order.
        super(_bindingComponent, _root, 0);
        this.system = system;
        this.ToReadingHistory = ToReadingHistory;
        this.type1 = type1;
        this.type2 = type2;
        this.type3 = type3;
        this.type4 = type4;
        this.type5 = type5;
    }
}
