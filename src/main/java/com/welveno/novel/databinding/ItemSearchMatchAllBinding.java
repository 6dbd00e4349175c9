/*
 * Holds a final reference to one TextView, tvMatchAll, assigned once by a subclass; the 0 declares
 * no observed local fields.
 */
package com.welveno.novel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSearchMatchAllBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvMatchAll;

    public ItemSearchMatchAllBinding(Object _bindingComponent, View _root, TextView tvMatchAll) {
        super(_bindingComponent, _root, 0);
        this.tvMatchAll = tvMatchAll;
    }

}
