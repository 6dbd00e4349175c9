/*
 * Holds the views of activity_group_manager as final fields, filled once by a subclass
 * constructor, with no observable fields tracked. Two extra fields, bottomLayout and ivSelectAll,
 * are set from the same parameters as llOperationMenu and tvSelectAll. Code using either name
 * therefore reaches the same view objects.
 */
package com.welveno.novel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of activity_group_manager. The layout has no variables.
 */
public abstract class ActivityGroupManagerBinding extends ViewDataBinding {
    @NonNull
    public final TextView groupName;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final LinearLayout llBottomBar;
    @NonNull
    public final LinearLayout llOperationMenu;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvDelete;
    @NonNull
    public final TextView tvExit;
    @NonNull
    public final TextView tvGroupMore;
    @NonNull
    public final TextView tvMoveGroup;
    @NonNull
    public final TextView tvSelectAll;
    /** The same view as llOperationMenu, under the name DeleteBookCoroutine reads. */
    @NonNull
    public final LinearLayout bottomLayout;
    /** The same view as tvSelectAll, under the name DeleteBookCoroutine reads. */
    @NonNull
    public final TextView ivSelectAll;

    /**
     * Ten view parameters fill twelve fields, because llOperationMenu and tvSelectAll are each
     * stored twice.
     */
    public ActivityGroupManagerBinding(Object _bindingComponent, View _root, TextView groupName,
        ImageView ivBack, LinearLayout llBottomBar, LinearLayout llOperationMenu, RecyclerView recyclerView,
        TextView tvDelete, TextView tvExit, TextView tvGroupMore, TextView tvMoveGroup,
        TextView tvSelectAll) {
        super(_bindingComponent, _root, 0);
        this.groupName = groupName;
        this.ivBack = ivBack;
        // llBottomBar is a separate view from llOperationMenu; only llOperationMenu has the
        // bottomLayout alias.
        this.llBottomBar = llBottomBar;
        this.llOperationMenu = llOperationMenu;
        this.recyclerView = recyclerView;
        this.tvDelete = tvDelete;
        this.tvExit = tvExit;
        this.tvGroupMore = tvGroupMore;
        this.tvMoveGroup = tvMoveGroup;
        this.tvSelectAll = tvSelectAll;
        // The alias is set from the parameter rather than the field, with the same result. Both
        // fields are final, so an alias and its source can never diverge.
        this.bottomLayout = llOperationMenu;
        this.ivSelectAll = tvSelectAll;
    }
}
