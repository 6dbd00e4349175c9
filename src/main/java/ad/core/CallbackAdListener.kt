/*
 * Adapts ErrorAwareAdListener events to two lambdas, onComplete and onError. Show failures, clicks
 * and shows are only logged. Completion is reached either through onAdComplete or through
 * onAdError with code 200.
 */
package ad.core

class CallbackAdListener(
    private val onError: (Int) -> Unit,
    private val onComplete: () -> Unit
) : ErrorAwareAdListener {

    override fun onAdComplete() {
        onComplete()
    }

    override fun onShowFailed(code: Int, message: String?) {
        AdCallback.AdCallbackLog.logAdShowFail(code, message)
    }

    override fun onAdError(code: Int) {
        // code 200 counts as completion, not as an error
        if (code == 200) {
            onComplete()
        } else {
            onError(code)
        }
    }

    /**
     * Load events are ignored, so only completion and errors reach the lambdas.
     */
    override fun onAdLoaded(ad: AdKeyed) {}

    override fun onAdClicked(ad: AdKeyed) {
        AdCallback.AdCallbackLog.logAdClicked(ad)
    }

    override fun onAdShown(ad: AdKeyed, width: Int, height: Int) {
        AdCallback.AdCallbackLog.logAdShow(ad, width, height)
    }
}
