/*
 * Keeps the eighteen views of activity_buy_vip as final fields, filled once by a subclass
 * constructor and never reassigned. Passing 0 to ViewDataBinding means the binding tracks no
 * observable fields. These references are therefore its whole state, apart from what the base
 * class holds.
 */
package com.welveno.novel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of activity_buy_vip. The layout has no variables.
 */
public abstract class ActivityBuyVipBinding extends ViewDataBinding {
    @NonNull
    public final TextView glPre;
    /**
     * This field is typed LinearLayout, so the view carrying include_title must be one.
     * ActivityBuyVipBindingImpl casts slot 1 to that type on construction.
     */
    @NonNull
    public final LinearLayout includeTitle;
    @NonNull
    public final ImageView ivActivity;
    @NonNull
    public final ImageView ivAgree;
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final LinearLayout layoutPaySuccess;
    @NonNull
    public final LinearLayout llAgree;
    @NonNull
    public final RelativeLayout rlVip;
    @NonNull
    public final RecyclerView rvPayWay;
    @NonNull
    public final RecyclerView rvVipCombo;
    @NonNull
    public final TextView tvAgreement;
    @NonNull
    public final TextView tvComboInfo;
    @NonNull
    public final TextView tvCountdown;
    @NonNull
    public final TextView tvHelp;
    @NonNull
    public final TextView tvNickname;
    @NonNull
    public final TextView tvOriginalPrice;
    @NonNull
    public final TextView tvPrivacy;
    @NonNull
    public final TextView tvVipStatus;

    /**
     * Parameters follow the field order, and each is stored as passed. Two of the same type, such
     * as rvPayWay and rvVipCombo, could be swapped by a caller; that would compile and exchange
     * the two fields silently.
     */
    public ActivityBuyVipBinding(Object _bindingComponent, View _root, TextView glPre,
        LinearLayout includeTitle, ImageView ivActivity, ImageView ivAgree, ImageView ivAvatar,
        LinearLayout layoutPaySuccess, LinearLayout llAgree, RelativeLayout rlVip, RecyclerView rvPayWay,
        RecyclerView rvVipCombo, TextView tvAgreement, TextView tvComboInfo, TextView tvCountdown,
        TextView tvHelp, TextView tvNickname, TextView tvOriginalPrice, TextView tvPrivacy,
        TextView tvVipStatus) {
        super(_bindingComponent, _root, 0);
        this.glPre = glPre;
        this.includeTitle = includeTitle;
        this.ivActivity = ivActivity;
        this.ivAgree = ivAgree;
        this.ivAvatar = ivAvatar;
        this.layoutPaySuccess = layoutPaySuccess;
        this.llAgree = llAgree;
        this.rlVip = rlVip;
        this.rvPayWay = rvPayWay;
        this.rvVipCombo = rvVipCombo;
        this.tvAgreement = tvAgreement;
        this.tvComboInfo = tvComboInfo;
        this.tvCountdown = tvCountdown;
        this.tvHelp = tvHelp;
        this.tvNickname = tvNickname;
        this.tvOriginalPrice = tvOriginalPrice;
        this.tvPrivacy = tvPrivacy;
        // This is the last of eighteen assignments. Every field is final, so each must be set
        // exactly once in this constructor or the class will not compile.
        this.tvVipStatus = tvVipStatus;
    }
}
