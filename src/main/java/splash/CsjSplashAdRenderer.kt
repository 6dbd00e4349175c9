/*
 * Attaches a listener to a loaded splash ad, then replaces the container's contents with the ad's
 * view, so the listener is in place before the view is added.
 */
package splash

import ad.core.AdCallback
import ad.core.AdRenderer
import android.widget.FrameLayout
import app.report.ReportHelper
import com.bytedance.sdk.openadsdk.CSJSplashAd

/**
 * Shows a network splash ad in the container: shown (with its reports), clicked and closed go to the callback,
 * closing being onAdLoaded; a view that cannot be shown goes to onError.
 */
class CsjSplashAdRenderer(
    private val adContainer: FrameLayout,
    private val onError: (code: Int, requestCodeType: String) -> Unit
) : AdRenderer<CsjSplashAdWrapper, AdCallback> {

    override fun render(ad: CsjSplashAdWrapper, callback: AdCallback) {
        ad.splashAd.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
            override fun onSplashAdShow(splashAd: CSJSplashAd) {
                // Without mediation data no cpm or show report is sent, but onAdShown still runs.
                // The same cents value goes to both reports, and a missing network name is sent as
                // an empty string.
                splashAd.mediationManager?.showEcpm?.let {
                    val cpm = ReportHelper.ecpmToCents(it.ecpm)
                    ReportHelper.reportCpm(it.sdkName ?: "", ReportHelper.AdPositionInfo.Splash, cpm)
                    ReportHelper.reportEvent(ad.adKey, ReportHelper.AdEventInfo.AdShowed, it.sdkName ?: "",
                        ReportHelper.AdPositionInfo.Splash, cpm)
                }
                callback.onAdShown(ad, adContainer.width, adContainer.height)
            }

            override fun onSplashAdClick(splashAd: CSJSplashAd) = callback.onAdClicked(ad)

            override fun onSplashAdClose(splashAd: CSJSplashAd, closeType: Int) {
                // The wrapper is destroyed before onAdLoaded receives it.
                ad.destroy()
                callback.onAdLoaded(ad)
            }
        })
        try {
            adContainer.removeAllViews()
            adContainer.addView(ad.splashView)
        } catch (e: IllegalStateException) {
            // The listener stays attached even when the view cannot be added.
            onError(-2, "render")
        }
    }
}
