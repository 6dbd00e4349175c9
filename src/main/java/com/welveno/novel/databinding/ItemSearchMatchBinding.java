/*
 * Holds a final reference to one TextView, tvMatch, assigned once by a subclass; the 0 declares no
 * observed local fields.
 */
package com.welveno.novel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSearchMatchBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvMatch;

    public ItemSearchMatchBinding(Object _bindingComponent, View _root, TextView tvMatch) {
        super(_bindingComponent, _root, 0);
        this.tvMatch = tvMatch;
    }

}
