/*
 * Holds a final reference to one TextView, tvBookName, set once by a subclass; the 0 declares no
 * observed local fields.
 */
package com.welveno.novel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSearchRecommendBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvBookName;

    public ItemSearchRecommendBinding(Object _bindingComponent, View _root, TextView tvBookName) {
        super(_bindingComponent, _root, 0);
        this.tvBookName = tvBookName;
    }

}
