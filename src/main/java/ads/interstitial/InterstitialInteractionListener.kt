/*
 * Handles events from a shown full-screen video ad. On show, it reports the shown eCPM and, if a
 * business id is cached, adds a badge over the activity content. On close, it removes the float
 * view by id and notifies the callback. Click, completion and skip events are ignored.
 */
package ads.interstitial

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.czxsxkkykj.xkkykjczxs.R
import com.telrovia.android.mc.repository.localcache.AdConfigCache
import ad.core.AdCallback
import ad.core.BusinessIdBadge
import app.report.ReportHelper

internal class InterstitialInteractionListener(
    private val ad: TTFullScreenVideoAd,
    private val host: FullScreenRenderer,
    private val renderCallback: AdCallback,
    private val wrappedAd: WrappedVideoAd,
) : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    override fun onAdShow() {
        val manager = ad.mediationManager
        val ecpmInfo = manager?.showEcpm
        // Without a show eCPM from mediation, neither the cpm report nor the show event is sent,
        // but the badge step and onAdShown still run.
        if (ecpmInfo != null) {
            val finalCpm = ReportHelper.ecpmToCents(ecpmInfo.ecpm)
            // Bidding wrappers report under Full and others under Interstitial; both reports get
            // the same position and cents value.
            val positionInfo = if (wrappedAd.bidding) {
                ReportHelper.AdPositionInfo.Full
            } else {
                ReportHelper.AdPositionInfo.Interstitial
            }
            ReportHelper.reportCpm(
                ecpmInfo.sdkName ?: "",
                positionInfo, finalCpm
            )
            ReportHelper.reportEvent(wrappedAd.requestId,
                ReportHelper.AdEventInfo.AdShowed,
                ecpmInfo.sdkName ?: "",
                positionInfo, finalCpm)
        }
        val activity  = host.activity
        val businessId  = AdConfigCache.businessId
        // An empty business id means no badge is added.
        if (businessId.isNotEmpty()) {
            // 展示浮标
            val rootView =
                activity.window.decorView.findViewById<View>(android.R.id.content) as FrameLayout
            val badge = BusinessIdBadge(activity, businessId, rootView)
            rootView.findViewById<View>(R.id.id_bid_float_view)
            badge.invoke()
        }
        renderCallback.onAdShown(wrappedAd, 0, 0)
    }

    override fun onAdVideoBarClick() {
    }

    override fun onAdClose() {
        val activity = host.activity
        val rootView = activity.window.decorView.findViewById<View>(android.R.id.content) as FrameLayout
        // If no view with this id is present in the content layout, removal is skipped.
        val floatView = rootView.findViewById<TextView>(R.id.id_bid_float_view)
        if (floatView != null) {
            rootView.removeView(floatView)
        }
        renderCallback.onAdLoaded(wrappedAd)
    }

    override fun onVideoComplete() {
    }

    override fun onSkippedVideo() {
    }

}
