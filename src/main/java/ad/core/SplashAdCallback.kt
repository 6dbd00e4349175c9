package ad.core

import android.app.Activity

/**
 * 开屏广告回调适配器：
 * - onAdLoaded → 在 UI 线程回调 onClosed
 * - onAdShown → 展示日志，在 UI 线程回调 onShown
 * - onAdClicked → 点击日志
 * - onShowFailed → 失败日志，在 UI 线程回调 onClosed
 */
internal class SplashAdCallback(
    private val activity: Activity,
    private val onShown: () -> Unit,
    private val onClosed: () -> Unit
) : AdCallback {

    /**
     * A load report calls onClosed, not onShown, which ends the caller's splash flow on the UI
     * thread.
     */
    override fun onAdLoaded(ad: AdKeyed) {
        activity.runOnUiThread { onClosed() }
    }

    override fun onAdShown(ad: AdKeyed, width: Int, height: Int) {
        AdCallback.AdCallbackLog.logAdShow(ad, width, height)
        activity.runOnUiThread { onShown() }
    }

    override fun onAdClicked(ad: AdKeyed) {
        AdCallback.AdCallbackLog.logAdClicked(ad)
    }

    /**
     * A failure to show also ends the flow through onClosed on the UI thread, after it is logged.
     */
    override fun onShowFailed(code: Int, message: String?) {
        AdCallback.AdCallbackLog.logAdShowFail(code, message)
        activity.runOnUiThread { onClosed() }
    }
}
