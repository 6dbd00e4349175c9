/*
 * Declares an ImageView and a TextView as final fields, filled once by the constructor in
 * parameter order from views a subclass looked up; passing 0 to ViewDataBinding registers no
 * observable fields.
 */
package com.welveno.novel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of dialog_group_item. The layout has no variables.
 */
public abstract class DialogGroupItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivGroupIcon;
    @NonNull
    public final TextView tvGroupName;

    public DialogGroupItemBinding(Object _bindingComponent, View _root, ImageView ivGroupIcon,
        TextView tvGroupName) {
        super(_bindingComponent, _root, 0);
        this.ivGroupIcon = ivGroupIcon;
        this.tvGroupName = tvGroupName;
    }
}
