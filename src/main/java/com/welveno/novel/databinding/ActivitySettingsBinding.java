/*
 * Abstract holder for five TextViews of a settings screen (user info, account, clear cache, about,
 * logout), passed in by a subclass.
 */
package com.welveno.novel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of activity_settings. The layout has no variables.
 */
public abstract class ActivitySettingsBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvUserInfo;
    @NonNull
    public final android.widget.TextView tvAccount;
    @NonNull
    public final android.widget.TextView tvClearCache;
    @NonNull
    public final android.widget.TextView tvAbout;
    @NonNull
    public final android.widget.TextView tvLogout;
    /**
     * The views arrive in the same order as the subclass's slots 1 to 5, and each is stored in the
     * field of the same name.
     */
    public ActivitySettingsBinding(Object _bindingComponent, View _root, android.widget.TextView tvUserInfo, android.widget.TextView tvAccount, android.widget.TextView tvClearCache, android.widget.TextView tvAbout, android.widget.TextView tvLogout) {
        super(_bindingComponent, _root, 0);
        this.tvUserInfo = tvUserInfo;
        this.tvAccount = tvAccount;
        this.tvClearCache = tvClearCache;
        this.tvAbout = tvAbout;
        this.tvLogout = tvLogout;
    }
}
