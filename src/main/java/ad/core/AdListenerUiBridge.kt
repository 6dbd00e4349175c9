package ad.core

import android.app.Activity

/**
 * Each UI callback goes through runOnUiThread, so it runs on the main thread whatever thread the
 * SDK calls from.
 */
class AdListenerUiBridge(
    private val activity: Activity,
    private val onShown: () -> Unit,
    private val onFailed: () -> Unit
) : AdCallback {

    override fun onShowFailed(code: Int, message: String?) {
        AdCallback.AdCallbackLog.logAdShowFail(
            code,
            message
        )
        activity.runOnUiThread(CallbackRunnable(6, onFailed))
    }

    // The renderers pass a close on as onAdLoaded, so it ends the flow as a failure does.
    override fun onAdLoaded(ad: AdKeyed) {
        activity.runOnUiThread(CallbackRunnable(4, onFailed))
    }

    override fun onAdShown(ad: AdKeyed, width: Int, height: Int) {
        // Width and height are always logged as 0 here.
        AdCallback.AdCallbackLog.logAdShow(ad, 0, 0)
        activity.runOnUiThread(CallbackRunnable(0, onShown))
    }

    override fun onAdClicked(ad: AdKeyed) {
        AdCallback.AdCallbackLog.logAdClicked(ad)
    }

}
