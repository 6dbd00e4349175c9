/*
 * Runs one CSJ native express feed ad request for a container. The SDK loads the ads, and the
 * first is wrapped in RemoteFeedAd with a random request id as its key; listeners are attached and
 * the ad is rendered. A successful render puts the ad view into the container, and a show reports
 * its eCPM. A load error, an empty result, a render failure or a dislike choice each drop the ad
 * or release it and call onAdFinished. invoke keeps no state between calls, so the same instance
 * can start another load.
 */
package ad.core

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.log.AdLog
import app.report.ReportHelper
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import feed.render.FeedAdItem
import java.util.UUID

/**
 * Loads a network (CSJ) feed ad into the container: its eCPM goes to onCpmCallback and the reports when shown,
 * and closing it or any failure ends the flow. onAdLoaded takes only house feed ads, so it is not called here.
 */
class RemoteFeedAdTask(
    private val onCpmCallback: (String, Int) -> Unit,
    private val onAdLoaded: (FeedAdItem) -> Unit,
    private val onAdShown: (AdKeyed, Int, Int) -> Unit,
    private val onAdFinished: () -> Unit
) : (Activity, ViewGroup) -> Unit {

    override fun invoke(activity: Activity, container: ViewGroup) {
        // One id per request, used in the error report and as the ad's key, so every event for
        // this request carries the same id.
        val requestId = UUID.randomUUID().toString()
        val slot = AdSlot.Builder().setCodeId(AdSdk.instance().config.feedCodeId()).build()
        // The SDK answers asynchronously through the listener below, either with an error or with
        // a list of ads.
        TTAdSdk.getAdManager().createAdNative(activity).loadNativeExpressAd(slot, object : TTAdNative.NativeExpressAdListener {
            override fun onError(code: Int, message: String?) {
                AdLog.error(TAG, "feed ad load failed, requestId $requestId, code $code, message $message")
                ReportHelper.reportEvent(requestId, ReportHelper.AdEventInfo.AdError,
                    position = ReportHelper.AdPositionInfo.Feed, errorCode = code.toString())
                onAdFinished()
            }

            override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
                // Only the first ad is used; an empty list ends the flow like an error, but
                // without a report.
                val ad = ads.firstOrNull() ?: return onAdFinished()
                show(activity, container, RemoteFeedAd(ad, requestId))
            }
        })
    }

    private fun show(activity: Activity, container: ViewGroup, item: RemoteFeedAd) {
        val ad = item.ad
        // The listeners are set before render() below, so the render results reach them.
        ad.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onAdShow(view: View, type: Int) {
                // With no mediation data or no show eCPM, the price callback and both reports are
                // skipped, but onAdShown still runs.
                val ecpm = ad.mediationManager?.showEcpm
                if (ecpm != null) {
                    val cpm = ReportHelper.ecpmToCents(ecpm.ecpm)
                    // A missing SDK name becomes an empty platform string in the callback and in
                    // the reports.
                    val platform = ecpm.sdkName ?: ""
                    onCpmCallback(platform, cpm)
                    ReportHelper.reportCpm(platform, ReportHelper.AdPositionInfo.Feed, cpm)
                    ReportHelper.reportEvent(item.adKey, ReportHelper.AdEventInfo.AdShowed, platform, ReportHelper.AdPositionInfo.Feed, cpm)
                }
                onAdShown(item, view.width, view.height)
            }

            override fun onAdClicked(view: View, type: Int) {
                AdLog.log(TAG, "feed ad clicked, requestId ${item.adKey}")
            }

            // A failed render never touched the container, so its old views stay and only the ad
            // is released.
            override fun onRenderFail(view: View, msg: String?, code: Int) {
                item.destroy()
                onAdFinished()
            }

            override fun onRenderSuccess(view: View, width: Float, height: Float) {
                // Anything the container held before is replaced by the rendered ad view, which is
                // then made visible.
                container.removeAllViews()
                container.addView(view)
                container.visibility = View.VISIBLE
            }
        })
        ad.setDislikeCallback(activity, object : TTAdDislike.DislikeInteractionCallback {
            override fun onShow() {}

            // Choosing a dislike reason removes the ad at once, releases it and ends the flow;
            // showing or cancelling the dialog changes nothing.
            override fun onSelected(position: Int, value: String?, enforce: Boolean) {
                container.removeAllViews()
                item.destroy()
                onAdFinished()
            }

            override fun onCancel() {}
        })
        // Rendering leads to onRenderSuccess or onRenderFail above.
        ad.render()
    }

    /** A network feed ad, keyed by its request id. */
    private class RemoteFeedAd(val ad: TTNativeExpressAd, override val adKey: String) : AdKeyed {
        /**
         * Releases the underlying SDK ad; the render-failure and dislike paths call it.
         */
        override fun destroy() = ad.destroy()
    }

    private companion object {
        const val TAG = "CJAdSdk.AdLoad.Feed"
    }
}
