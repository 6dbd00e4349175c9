/*
 * Holds final references to two TextViews, tvFemaleTag and tvMaleTag, assigned once by the
 * constructor from views a subclass supplies; the 0 declares no observed local fields.
 */
package com.welveno.novel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSettingLikeBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvFemaleTag;
    @NonNull
    public final TextView tvMaleTag;

    public ItemSettingLikeBinding(Object _bindingComponent, View _root,
        TextView tvFemaleTag, TextView tvMaleTag) {
        super(_bindingComponent, _root, 0);
        this.tvFemaleTag = tvFemaleTag;
        this.tvMaleTag = tvMaleTag;
    }

}
