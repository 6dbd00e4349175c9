package com.welveno.novel.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Exposes no child views of dialog_reward_video_tip; only the root is held.
 */
public abstract class DialogRewardVideoTipBinding extends ViewDataBinding {
    public DialogRewardVideoTipBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
