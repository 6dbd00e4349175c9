/*
 * Decides, for feed, interstitial and splash ads, whether to use the local implementation (when
 * AdSdk.isRemoteOffline() is true) or the remote one, after first ending the flow through the
 * finish callback if the SDK is not initialized. Each path first takes the most recently added ad
 * of the right type from the shared adPool, renders it at once and removes it. If there is none,
 * it launches a load on the process-wide scope and then renders on success or finishes on error.
 * The remote feed path is instead handed to RemoteFeedAdTask once the container has been laid out.
 * autoReleaseMap holds one AdAutoRelease per Activity, for local feed ads only.
 */
package ad.core

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.log.AdLog
import feed.render.FeedAdItem
import feed.render.FeedAdLoader
import feed.render.FeedAdRenderer
import ads.interstitial.InsertAdWrapper
import ads.interstitial.InterstitialAdLoader
import ads.interstitial.FullScreenRenderer
import ads.interstitial.LocalInsertAdRenderer
import ads.interstitial.LocalInterstitialAdLoader
import ads.interstitial.WrappedVideoAd
import kotlinx.coroutines.launch
import splash.CsjSplashAdRenderer
import splash.CJSplashAdLoader
import splash.CsjSplashAdWrapper
import splash.LocalSplashAd
import splash.LocalSplashAdLoader
import splash.LocalSplashAdRenderer
import java.util.WeakHashMap

/**
 * 广告加载入口协调器。
 * 根据 AdSdk.isRemoteOffline() 分发到本地或远程实现。
 */
object AdLoaders {

    // ---- autoReleaseMap ----
    /** Activity → 自动释放生命周期管理器的映射 */
    val autoReleaseMap: WeakHashMap<Activity, AdAutoRelease> =
        WeakHashMap<Activity, AdAutoRelease>()

    // ---- scope ----
    /** 进程级协程 scope */
    val scope: LifecycleCoroutineScope by lazy {
        // Created on first access. Because it is tied to the process lifecycle and not to an
        // Activity, a launched load is not cancelled when its Activity is destroyed.
        ProcessLifecycleOwner.get().lifecycleScope
    }

    // ---- adPool ----
    /** 预加载广告池 */
    val adPool: ArrayList<AdKeyed> = ArrayList<AdKeyed>()

    /**
     * 信息流广告加载入口。
     * 本地模式优先使用广告池中的广告，否则异步加载；
     * 远程模式在容器完成布局后再加载。
     *
     * @param onAdLoaded 广告加载成功回调
     * @param onAdShown 广告展示回调(ad, width, height)
     * @param onAdFinished 广告流程结束回调
     */
    fun loadFeedAd(
        activity: Activity,
        container: ViewGroup,
        onAdLoaded: (FeedAdItem) -> Unit = IgnoreAdAction,
        onAdShown: (AdKeyed, Int, Int) -> Unit = IgnoreAdShown,
        onAdFinished: () -> Unit = NoOpAction,
        onCpmCallback: (String, Int) -> Unit = { _, _ -> }
    ) {
        // With no initialized SDK, onAdFinished runs at once so the caller is not left waiting,
        // and no loader or renderer is created.
        if (!AdSdk.isInit()) {
            AdLog.log("CJAdSdk.AdLoad", "Sdk is not init, just return. ")
            onAdFinished()
            return
        }

        // The remote-offline flag sends feed ads down the local path and skips RemoteFeedAdTask
        // entirely.
        if (AdSdk.isRemoteOffline()) {
            AdLog.log("CJAdSdk.AdLoad", "load local feed ad , isVip false, isBlack " + AdSdk.isRemoteOffline())
            // getOrPut makes one AdAutoRelease per Activity and reuses it on later calls.
            // AutoReleaseHandler removes the entry, and the weak key lets a finished Activity be
            // collected.
            val autoRelease = autoReleaseMap.getOrPut(activity) {
                AdAutoRelease(activity, AutoReleaseHandler)
            }
            val loader = FeedAdLoader()
            val renderer = FeedAdRenderer(container, activity)
            // The listener holds onAdShown, the auto-release and onAdFinished, while onAdLoaded is
            // called directly before rendering.
            val adListener = FeedAdCallback(onAdShown, autoRelease, onAdFinished)
            // asReversed makes the search start at the end, so the newest match wins. For example,
            // a pool of [feed A, insert B, feed C] yields C.
            val poolAd = adPool.asReversed().find { it is FeedAdItem }
            if (poolAd != null) {
                AdLog.log("CJAdSdk.AdLoad", "load ad success from adPool. ")
                val ad = poolAd as FeedAdItem
                onAdLoaded(ad)
                renderer.render(ad, adListener)
                // The ad is removed only after render returns, so each pooled ad is used once.
                // remove drops the first element equal to it.
                adPool.remove(poolAd)
                return
            }
            AdLog.log("CJAdSdk.AdLoad", "start to load ad . ")
            // The cast assumes FeedAdLoader only succeeds with a FeedAdItem. onAdLoaded and render
            // run on the scope's dispatcher.
            scope.launch {
                when (val result = loader.loadAd(activity)) {
                    is AdResult.Success -> {
                        val ad = result.ad as FeedAdItem
                        onAdLoaded(ad)
                        renderer.render(ad, adListener)
                    }

                    is AdResult.Error -> {
                        // On a load error, neither onAdLoaded nor the renderer is called; only
                        // onAdFinished runs.
                        onAdFinished()
                    }

                    else -> {}
                }
            }
            // This return keeps the local path from falling through into the remote path.
            return
        }

        // onCpmCallback is used only here, and the local path never calls it.
        val showAd = RemoteFeedAdTask(onCpmCallback, onAdLoaded, onAdShown, onAdFinished)
        // A container that is already laid out loads at once. Otherwise post queues the load on
        // the view's message queue so it runs after layout.
        if (container.isLaidOut) {
            showAd(activity, container)
        } else {
            // 容器尚未布局时，等布局完成后再加载
            container.post { showAd(activity, container) }
        }
    }

    /**
     * 插屏广告加载入口。
     * 黑名单模式加载本地插屏广告，否则加载远程插屏广告；两者都优先使用广告池中的广告。
     *
     * @param onAdShow 广告展示开始回调
     * @param onAdFinished 广告关闭/流程结束回调
     * @param onAdLoaded 广告加载成功回调
     */
    fun loadInterstitialAd(
        activity: Activity,
        onAdShow: () -> Unit,
        onAdFinished: () -> Unit,
        onAdLoaded: (AdKeyed) -> Unit
    ) {
        if (!AdSdk.isInit()) {
            AdLog.log("CJAdSdk.AdLoad", "Sdk is not init, just return. ")
            onAdFinished()
            return
        }

        // The flag is read once, so one call never mixes the local and remote interstitial paths.
        val isBlack = AdSdk.isRemoteOffline()

        if (isBlack) {
            AdLog.log("CJAdSdk.AdLoad", "in black mode, start to load local InterstitialAd")
            val loader = LocalInterstitialAdLoader()
            val renderer = LocalInsertAdRenderer(activity)
            val adListener = LocalInterstitialAdCallback(onAdShow, onAdFinished)
            // Only InsertAdWrapper entries qualify here, so pooled ads of other types stay in the
            // pool.
            val poolAd = adPool.asReversed().find { it is InsertAdWrapper }
            if (poolAd != null) {
                AdLog.log("CJAdSdk.AdLoad", "load ad success from adPool. ")
                val ad = poolAd as InsertAdWrapper
                onAdLoaded(ad)
                renderer.render(ad, adListener)
                // The pooled ad is removed after rendering so that it is not shown twice.
                adPool.remove(poolAd)
            } else {
                AdLog.log("CJAdSdk.AdLoad", "start to load ad . ")
                scope.launch {
                    when (val result = loader.loadAd(activity)) {
                        is AdResult.Success -> {
                            val ad = result.ad as InsertAdWrapper
                            onAdLoaded(ad)
                            renderer.render(ad, adListener)
                        }

                        is AdResult.Error -> {
                            onAdFinished()
                        }

                        else -> {}
                    }
                }
            }
            // This return keeps local mode from also starting a remote interstitial.
            return
        }

        // runPreloadInterstitialAd adds this loader's results to adPool. They are reused below
        // only if they are WrappedVideoAd instances.
        val loader = InterstitialAdLoader()
        val renderer = FullScreenRenderer(activity)
        // AdListenerUiBridge receives onAdShow and onAdFinished, while onAdLoaded is called
        // directly here.
        val adListener = AdListenerUiBridge(activity, onAdShow, onAdFinished)
        val poolAd = adPool.asReversed().find { it is WrappedVideoAd }
        if (poolAd != null) {
            AdLog.log("CJAdSdk.AdLoad", "load ad success from adPool. ")
            val ad = poolAd as WrappedVideoAd
            onAdLoaded(ad)
            renderer.render(ad, adListener)
            adPool.remove(poolAd)
        } else {
            AdLog.log("CJAdSdk.AdLoad", "start to load ad . ")
            // The cast assumes a successful InterstitialAdLoader result is a WrappedVideoAd. An
            // error ends the flow through onAdFinished.
            scope.launch {
                when (val result = loader.loadAd(activity)) {
                    is AdResult.Success -> {
                        val ad = result.ad as WrappedVideoAd
                        onAdLoaded(ad)
                        renderer.render(ad, adListener)
                    }

                    is AdResult.Error -> {
                        onAdFinished()
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * 开屏广告加载入口。
     * 黑名单模式加载本地开屏广告，否则加载远程开屏广告；两者都优先使用广告池中的广告。
     *
     * @param activity 宿主 Activity
     * @param adContainer 广告容器 FrameLayout
     * @param onLoaded 广告加载成功回调
     * @param onShow 广告展示开始回调
     * @param onFinished 广告关闭/流程结束回调
     * @param onError 远程开屏渲染的错误回调
     */
    fun loadSplashAd(
        activity: Activity,
        adContainer: FrameLayout,
        isRemoteSDK: Boolean,
        onLoaded: (AdKeyed) -> Unit,
        onShow: () -> Unit,
        onFinished: () -> Unit,
        onError: (code: Int, requestCodeType: String) -> Unit
    ) {
        if (!AdSdk.isInit()) {
            AdLog.log("CJAdSdk.AdLoad", "Sdk is not init, just return. ")
            onFinished()
            return
        }

        // The flag is read once per call, as in the other entry points.
        val isBlack = AdSdk.isRemoteOffline()

        if (isBlack) {
            AdLog.log("CJAdSdk.AdLoad", "in black mode, start to load local SplashAd")
            val loader = LocalSplashAdLoader()
            val renderer = LocalSplashAdRenderer(adContainer, activity)
            // SplashAdCallback is the listener type on both splash paths, so onShow and onFinished
            // behave the same locally and remotely.
            val adListener = SplashAdCallback(activity, onShow, onFinished)
            // The local path only reuses LocalSplashAd entries, and the remote path only reuses
            // CsjSplashAdWrapper entries.
            val poolAd = adPool.asReversed().find { it is LocalSplashAd }
            if (poolAd != null) {
                AdLog.log("CJAdSdk.AdLoad", "load ad success from adPool. ")
                val ad = poolAd as LocalSplashAd
                onLoaded(ad)
                renderer.render(ad, adListener)
                adPool.remove(poolAd)
            } else {
                AdLog.log("CJAdSdk.AdLoad", "start to load ad . ")
                scope.launch {
                    when (val result = loader.loadAd(activity)) {
                        is AdResult.Success -> {
                            val ad = result.ad as LocalSplashAd
                            onLoaded(ad)
                            renderer.render(ad, adListener)
                        }

                        is AdResult.Error -> {
                            onFinished()
                        }

                        else -> {}
                    }
                }
            }
            return
        }

        // isRemoteSDK is used only by the remote loader, and local mode ignores it.
        val loader = CJSplashAdLoader(adContainer, isRemoteSDK)
        // onError reaches only the remote renderer, so local splash failures are reported through
        // onFinished alone.
        val renderer = CsjSplashAdRenderer(adContainer, onError)
        val adListener = SplashAdCallback(activity, onShow, onFinished)
        val poolAd = adPool.asReversed().find { it is CsjSplashAdWrapper }
        if (poolAd != null) {
            AdLog.log("CJAdSdk.AdLoad", "load ad success from adPool. ")
            val ad = poolAd as CsjSplashAdWrapper
            onLoaded(ad)
            renderer.render(ad, adListener)
            adPool.remove(poolAd)
        } else {
            AdLog.log("CJAdSdk.AdLoad", "start to load ad . ")
            scope.launch {
                // runSplashAdLoad calls onLoaded before render on success and passes onFinished as
                // its failure callback.
                runSplashAdLoad(loader, activity, adListener, renderer, onFinished, onLoaded)
            }
        }
    }

    /**
     * 在 UI 线程显示提示消息。
     */
    fun showToast(activity: Activity, message: String?) {
        // runOnUiThread lets this be called from any thread and runs immediately when already on
        // the UI thread.
        activity.runOnUiThread {
            Toast.makeText(
                activity,
                message,
                Toast.LENGTH_LONG
            ).show()
        }
    }
}
