/*
 * Holds eighteen views of a layout as final fields: a FrameLayout, an ImageFilterView, an
 * ImageView, two LinearLayouts, a ShapeConstraintLayout and twelve TextViews. Each is set once by
 * the constructor from the argument in the same position, and the 0 passed to ViewDataBinding
 * registers no observable fields, so the fields are plain view references.
 */
package com.welveno.novel.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeConstraintLayout;

/**
 * Fields keep the one-letter names MineFragment reads; they follow the Impl's argument order:
 * a fl_ad, b iv_photo, c iv_vip, d ll_mine_gold, e ll_user, f ll_vip, g tv_contact, h tv_expire,
 * i tv_feedback, j tv_get_vip, k tv_like, l tv_mark, m tv_mine_gold, n tv_reading_total_time,
 * o tv_settings, p tv_today_gold, q tv_user_login_state, r tv_user_name.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flAd;
    @NonNull
    public final ImageFilterView ivPhoto;
    @NonNull
    public final ImageView ivVip;
    @NonNull
    public final LinearLayout llMineGold;
    @NonNull
    public final LinearLayout llUser;
    @NonNull
    public final ShapeConstraintLayout llVip;
    @NonNull
    public final TextView tvContact;
    @NonNull
    public final TextView tvExpire;
    @NonNull
    public final TextView tvFeedback;
    @NonNull
    public final TextView tvGetVip;
    @NonNull
    public final TextView tvLike;
    @NonNull
    public final TextView tvMark;
    @NonNull
    public final TextView tvMineGold;
    @NonNull
    public final TextView tvReadingTotalTime;
    @NonNull
    public final TextView tvSettings;
    @NonNull
    public final TextView tvTodayGold;
    @NonNull
    public final TextView tvUserLoginState;
    @NonNull
    public final TextView tvUserName;

    /**
     * Parameters follow alphabetical field-name order; with twelve TextViews in a row from
     * tvContact to tvUserName, two swapped arguments compile and silently bind the wrong views.
     */
    public FragmentMineBinding(Object _bindingComponent, View _root,
        FrameLayout flAd, ImageFilterView ivPhoto, ImageView ivVip, LinearLayout llMineGold,
        LinearLayout llUser, ShapeConstraintLayout llVip, TextView tvContact, TextView tvExpire,
        TextView tvFeedback, TextView tvGetVip, TextView tvLike, TextView tvMark,
        TextView tvMineGold, TextView tvReadingTotalTime, TextView tvSettings, TextView tvTodayGold,
        TextView tvUserLoginState, TextView tvUserName) {
        // No local fields are reserved for observables, so nothing here triggers a rebind; the
        // assignments below only store references.
        super(_bindingComponent, _root, 0);
        // Assignments follow parameter order one to one; a field added here also needs a parameter
        // and an argument at the same position in every caller.
        this.flAd = flAd;
        this.ivPhoto = ivPhoto;
        this.ivVip = ivVip;
        this.llMineGold = llMineGold;
        this.llUser = llUser;
        this.llVip = llVip;
        this.tvContact = tvContact;
        this.tvExpire = tvExpire;
        this.tvFeedback = tvFeedback;
        this.tvGetVip = tvGetVip;
        this.tvLike = tvLike;
        this.tvMark = tvMark;
        this.tvMineGold = tvMineGold;
        this.tvReadingTotalTime = tvReadingTotalTime;
        this.tvSettings = tvSettings;
        this.tvTodayGold = tvTodayGold;
        this.tvUserLoginState = tvUserLoginState;
        this.tvUserName = tvUserName;
    }

}
