/*
 * Holds non-null references to the reading history screen's bottom bar, empty state, list, login
 * button and three action texts, all fixed in the constructor. It passes 0 observed fields to the
 * base class.
 */
package com.welveno.novel.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeTextView;

public abstract class FragmentReadHistoryBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout bottomLayout;

    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    public final RecyclerView readHistoryList;

    @NonNull
    public final ShapeTextView stvCallLogin;

    @NonNull
    public final TextView tvAddBookshelf;

    @NonNull
    public final TextView tvDeleteHistory;

    @NonNull
    public final TextView tvSelectAll;

    /**
     * Arguments are stored by position, not by name. The fourth goes to stvCallLogin and the last
     * three go to tvAddBookshelf, tvDeleteHistory and tvSelectAll, so callers must pass the views
     * in exactly this order.
     */
    public FragmentReadHistoryBinding(Object _bindingComponent, View _root, RelativeLayout bottomLayout,
    LinearLayout emptyLayout, RecyclerView readHistoryList, ShapeTextView callLoginButton,
    TextView addBookshelfText, TextView deleteHistoryText, TextView selectAllText) {
        super(_bindingComponent, _root, 0);
        this.bottomLayout = bottomLayout;
        this.emptyLayout = emptyLayout;
        this.readHistoryList = readHistoryList;
        this.stvCallLogin = callLoginButton;
        this.tvAddBookshelf = addBookshelfText;
        this.tvDeleteHistory = deleteHistoryText;
        this.tvSelectAll = selectAllText;
    }

}
