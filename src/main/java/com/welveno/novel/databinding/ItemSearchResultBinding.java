/*
 * Holds final references to one ImageView and four TextViews for a single layout. Each is assigned
 * once, from views that a subclass passes in; the 0 declares no observed local fields.
 */
package com.welveno.novel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSearchResultBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBookCover;
    @NonNull
    public final TextView tvAuthor;
    @NonNull
    public final TextView tvBookInfo;
    @NonNull
    public final TextView tvBookName;
    @NonNull
    public final TextView tvBrief;

    /**
     * The Impl must pass views in this parameter order, and the slot numbers differ: tvAuthor is
     * second here but sits in slot 4.
     */
    public ItemSearchResultBinding(Object _bindingComponent, View _root,
        ImageView ivBookCover, TextView tvAuthor, TextView tvBookInfo, TextView tvBookName,
        TextView tvBrief) {
        super(_bindingComponent, _root, 0);
        this.ivBookCover = ivBookCover;
        this.tvAuthor = tvAuthor;
        this.tvBookInfo = tvBookInfo;
        this.tvBookName = tvBookName;
        this.tvBrief = tvBrief;
    }

}
