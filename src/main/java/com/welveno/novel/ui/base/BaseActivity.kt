/*
 * Base for data-binding activities: onCreate sets the layout from getLayoutId, makes the activity
 * the binding's lifecycle owner, registers with EventBus when a @Subscribe method is declared,
 * then runs the init hooks in a fixed order. The activity is also a main-thread coroutine scope,
 * cancelled in onDestroy, and that scope carries the reward-video load. Ad helpers for reward
 * videos, feed ads and an interstitial gate sit alongside.
 */
package com.welveno.novel.ui.base

import ad.core.AdCallback
import ad.core.AdKeyed
import ad.core.AdLoaders
import ad.core.RewardAdLoader
import ad.core.runRewardAdLoad
import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import com.telrovia.android.mc.core.reward.RewardVideoAdLoader
import com.telrovia.android.mc.core.reward.RewardVideoRenderer
import feed.render.FeedAdItem
import ad.core.AdSdk
import reward.LocalRewardAdLoader
import reward.LocalRewardRenderer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import toast.ToastUtils

abstract class BaseActivity<VB : ViewDataBinding> : AppCompatActivity(), CoroutineScope by MainScope() {

    /**
     * Set in onCreate; reading it before then throws.
     */
    lateinit var binding: VB

    abstract fun getLayoutId(): Int

    /**
     * The hooks below each run once from onCreate, in the order they are called there, all after
     * the binding exists.
     */
    open fun initView() {}

    open fun dataObserver() {}

    open fun initObserver() {}

    open fun initListeners() {}

    open fun initData() {}

    open fun loadData() {}

    open fun onAfterInit() {}

    /** EventBus refuses a subscriber without @Subscribe methods, so only such screens register. */
    open fun isEventBusEnabled(): Boolean =
        javaClass.declaredMethods.any { it.isAnnotationPresent(Subscribe::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        binding.lifecycleOwner = this
        // declaredMethods sees only methods declared on the concrete class, so a @Subscribe method
        // inherited from a parent class does not turn registration on.
        if (isEventBusEnabled()) EventBus.getDefault().register(this)
        initView()
        dataObserver()
        initObserver()
        initListeners()
        initData()
        loadData()
        onAfterInit()
    }

    fun showToast(msg: String?) = ToastUtils.show(msg)

    /** A reward video: house (black mode) or network; [listener] hears the reward, a skipped one is [onSkip]. */
    fun showRewardVideo(onSkip: () -> Unit, listener: AdCallback, onFail: (Int) -> Unit) {
        // Without an initialised SDK nothing loads, and onFail gets -1.
        if (!AdSdk.isInit()) return onFail(-1)
        launch {
            if (AdSdk.isRemoteOffline()) {
                RewardAdLoader(LocalRewardAdLoader(), this@BaseActivity, LocalRewardRenderer(this@BaseActivity), listener, onSkip, onFail).load()
            } else {
                runRewardAdLoad(RewardVideoAdLoader(), this@BaseActivity, RewardVideoRenderer(this@BaseActivity), listener, onSkip, onFail)
            }
        }
    }

    /** A feed ad in [container]. */
    fun animationSet(container: ViewGroup, onLoad: (FeedAdItem) -> Unit, onShow: (AdKeyed, Int, Int) -> Unit, onClose: () -> Unit) =
        AdLoaders.loadFeedAd(this, container, onLoad, onShow, onClose)

    companion object {
        /** Ad gate [type] (1, the one the reader has: an interstitial): [onSuccess] once one has shown, else [onFail]. */
        fun requestPermission(type: Int, activity: Activity, onSuccess: () -> Unit, onFail: () -> Unit) {
            var shown = false
            // The first callback marks the ad as shown; the second picks onSuccess or onFail from
            // that flag, so a gate whose ad never showed fails.
            AdLoaders.loadInterstitialAd(activity, { shown = true }, { if (shown) onSuccess() else onFail() }, {})
        }
    }

    override fun onDestroy() {
        if (isEventBusEnabled()) EventBus.getDefault().unregister(this)
        // Cancels coroutines launched here, such as a pending reward-video load, before the
        // activity goes.
        cancel()
        super.onDestroy()
    }
}
