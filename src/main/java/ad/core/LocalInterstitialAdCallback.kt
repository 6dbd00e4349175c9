/*
 * Turns house interstitial events into the host's two callbacks, logging each event and reporting
 * shows.
 */
package ad.core

import app.report.ReportHelper

/**
 * A house interstitial's callback: shown goes to onAdShow, closed or failed to onAdFinished.
 */
class LocalInterstitialAdCallback(
    private val onAdShow: () -> Unit,
    private val onAdFinished: () -> Unit
) : AdCallback {

    override fun onAdShown(ad: AdKeyed, width: Int, height: Int) {
        AdCallback.AdCallbackLog.logAdShow(ad, width, height)
        ReportHelper.reportEvent(ad.adKey, ReportHelper.AdEventInfo.AdShowed, position = ReportHelper.AdPositionInfo.Interstitial)
        onAdShow()
    }

    /**
     * Both this and onShowFailed end in onAdFinished, so the host sees the same end whether the ad
     * closed or never showed.
     */
    override fun onAdLoaded(ad: AdKeyed) {
        onAdFinished()
    }

    override fun onAdClicked(ad: AdKeyed) {
        AdCallback.AdCallbackLog.logAdClicked(ad)
    }

    override fun onShowFailed(code: Int, message: String?) {
        AdCallback.AdCallbackLog.logAdShowFail(code, message)
        onAdFinished()
    }
}
