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
    public final FrameLayout a;
    @NonNull
    public final ImageFilterView b;
    @NonNull
    public final ImageView c;
    @NonNull
    public final LinearLayout d;
    @NonNull
    public final LinearLayout e;
    @NonNull
    public final ShapeConstraintLayout f;
    @NonNull
    public final TextView g;
    @NonNull
    public final TextView h;
    @NonNull
    public final TextView i;
    @NonNull
    public final TextView j;
    @NonNull
    public final TextView k;
    @NonNull
    public final TextView l;
    @NonNull
    public final TextView m;
    @NonNull
    public final TextView n;
    @NonNull
    public final TextView o;
    @NonNull
    public final TextView p;
    @NonNull
    public final TextView q;
    @NonNull
    public final TextView r;

    public FragmentMineBinding(Object _bindingComponent, View _root,
        FrameLayout a, ImageFilterView b, ImageView c, LinearLayout d, LinearLayout e,
        ShapeConstraintLayout f, TextView g, TextView h, TextView i, TextView j, TextView k, TextView l,
        TextView m, TextView n, TextView o, TextView p, TextView q, TextView r) {
        super(_bindingComponent, _root, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
    }

}
