package com.welveno.novel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeTextView;

/**
 * Holds the views of activity_mine_gold. The layout has no variables. The parameter order is the
 * one ActivityMineGoldBindingImpl passes; the names are the ones MineGoldActivity reads.
 */
public abstract class ActivityMineGoldBinding extends ViewDataBinding {
    /** exchange_1 */
    @NonNull
    public final ShapeTextView btnRecharge;
    /** rcv_exchange_vip */
    @NonNull
    public final RecyclerView rvExchange;
    /** top, the title bar holding tv_title, tv_right and iv_back */
    @NonNull
    public final View titleBar;
    /** tv_gold */
    @NonNull
    public final TextView tvGoldCount;
    /** tv_price_7 */
    @NonNull
    public final TextView tvStrikeOne;
    /** tv_price_7s */
    @NonNull
    public final TextView tvStrikeTwo;
    /** tv_sum_gold */
    @NonNull
    public final TextView tvSumPoints;
    /** tv_today_gold */
    @NonNull
    public final TextView tvTodayPoints;
    /** tv_vip_privilege */
    @NonNull
    public final TextView layoutDetail;
    /** vipTitle */
    @NonNull
    public final LinearLayoutCompat llVipArea;

    public ActivityMineGoldBinding(Object _bindingComponent, View _root, ShapeTextView btnRecharge,
        RecyclerView rvExchange, View titleBar, TextView tvGoldCount, TextView tvStrikeOne,
        TextView tvStrikeTwo, TextView tvSumPoints, TextView tvTodayPoints, TextView layoutDetail,
        LinearLayoutCompat llVipArea) {
        super(_bindingComponent, _root, 0);
        this.btnRecharge = btnRecharge;
        this.rvExchange = rvExchange;
        this.titleBar = titleBar;
        this.tvGoldCount = tvGoldCount;
        this.tvStrikeOne = tvStrikeOne;
        this.tvStrikeTwo = tvStrikeTwo;
        this.tvSumPoints = tvSumPoints;
        this.tvTodayPoints = tvTodayPoints;
        this.layoutDetail = layoutDetail;
        this.llVipArea = llVipArea;
    }
}
