/*
 * Abstract holder for a report form: a title bar, eight reason labels, a content EditText and a
 * submit TextView, all passed in by a subclass. The constructor stores each view, and it also
 * stores etContent in a second field so the one EditText is reachable under two names.
 */
package com.welveno.novel.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of activity_report. The layout has no variables.
 */
public abstract class ActivityReportBinding extends ViewDataBinding {
    /**
     * A TextView, not a Button, so any click handling must be set on it directly.
     */
    @NonNull
    public final TextView btnSubmit;
    @NonNull
    public final EditText etContent;
    @NonNull
    public final LinearLayout tbTitle;
    /**
     * tvReason1 to tvReason8 are stored in the order the constructor receives them; their slots in
     * the subclass run from 2 to 9.
     */
    @NonNull
    public final TextView tvReason1;
    @NonNull
    public final TextView tvReason2;
    @NonNull
    public final TextView tvReason3;
    @NonNull
    public final TextView tvReason4;
    @NonNull
    public final TextView tvReason5;
    @NonNull
    public final TextView tvReason6;
    @NonNull
    public final TextView tvReason7;
    @NonNull
    public final TextView tvReason8;
    /** The same view as etContent, under the name ReportSubmitJob reads. */
    @NonNull
    public final EditText reason;

    /**
     * Takes eleven views in all. The reason field has no parameter of its own and is filled from
     * etContent.
     */
    public ActivityReportBinding(Object _bindingComponent, View _root, TextView btnSubmit, EditText etContent,
        LinearLayout tbTitle, TextView tvReason1, TextView tvReason2, TextView tvReason3, TextView tvReason4,
        TextView tvReason5, TextView tvReason6, TextView tvReason7, TextView tvReason8) {
        super(_bindingComponent, _root, 0);
        this.btnSubmit = btnSubmit;
        this.etContent = etContent;
        this.tbTitle = tbTitle;
        this.tvReason1 = tvReason1;
        this.tvReason2 = tvReason2;
        this.tvReason3 = tvReason3;
        this.tvReason4 = tvReason4;
        this.tvReason5 = tvReason5;
        this.tvReason6 = tvReason6;
        this.tvReason7 = tvReason7;
        this.tvReason8 = tvReason8;
        // Both fields point at one EditText, so text set through one is seen through the other.
        this.reason = etContent;
    }
}
