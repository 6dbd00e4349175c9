package ad.core

import app.report.ReportHelper

/**
 * A feed ad's callback: while shown the ad is held by the host's AdAutoRelease; closing or failing ends the flow.
 */
class FeedAdCallback(
    private val onShown: (AdKeyed, Int, Int) -> Unit,
    private val autoRelease: AdAutoRelease,
    private val onFinished: () -> Unit
) : AdCallback {

    override fun onAdShown(ad: AdKeyed, width: Int, height: Int) {
        AdCallback.AdCallbackLog.logAdShow(ad, width, height)
        autoRelease.addAd(ad)
        ReportHelper.reportEvent(ad.adKey, ReportHelper.AdEventInfo.AdShowed, position = ReportHelper.AdPositionInfo.Feed)
        onShown(ad, width, height)
    }

    override fun onAdLoaded(ad: AdKeyed) {
        autoRelease.removeAd(ad)
        onFinished()
    }

    override fun onAdClicked(ad: AdKeyed) {
        AdCallback.AdCallbackLog.logAdClicked(ad)
    }

    override fun onShowFailed(code: Int, message: String?) {
        AdCallback.AdCallbackLog.logAdShowFail(code, message)
        onFinished()
    }
}
