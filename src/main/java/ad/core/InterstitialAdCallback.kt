/*
 * Adapts ErrorAwareAdListener events to three plain callbacks. Shown, completion and error
 * outcomes are posted to the Activity's UI thread, while clicks and show failures are only logged.
 */
package ad.core

import android.app.Activity

/**
 * 广告回调适配器：
 * - onAdShown → 在 UI 线程回调 onShown
 * - onAdClicked → 点击日志
 * - onAdComplete → 在 UI 线程回调 onClosed
 * - onAdError → 错误码为 200 时回调 onClosed，否则回调 onFailed(code)
 */
internal class InterstitialAdCallback(
    private val activity: Activity,
    private val onShown: () -> Unit,
    private val onClosed: () -> Unit,
    private val onFailed: (Int) -> Unit
) : ErrorAwareAdListener {

    override fun onAdShown(ad: AdKeyed, width: Int, height: Int) {
        activity.runOnUiThread { onShown() }
    }

    override fun onAdClicked(ad: AdKeyed) {
        AdCallback.AdCallbackLog.logAdClicked(ad)
    }

    override fun onAdComplete() {
        activity.runOnUiThread { onClosed() }
    }

    override fun onAdLoaded(ad: AdKeyed) {
    }

    /**
     * RewardRunnable sends code 200 to onClosed, the same as completion, and any other code to
     * onFailed.
     */
    override fun onAdError(code: Int) {
        activity.runOnUiThread(RewardRunnable(code, onClosed, onFailed))
    }

    /**
     * A show failure is only logged, and neither onClosed nor onFailed runs.
     */
    override fun onShowFailed(code: Int, message: String?) {
        AdCallback.AdCallbackLog.logAdShowFail(code, message)
    }
}
