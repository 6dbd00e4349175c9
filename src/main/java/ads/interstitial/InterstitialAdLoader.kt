/*
 * Requests one vertical full-screen video ad and suspends until the listener reports an outcome.
 * The slot uses the configured interstitial code id, with sound on at full volume and bid
 * notification enabled. The listener logs and reports each outcome under a random request id, then
 * resumes the caller with either an error or a WrappedVideoAd.
 */
package ads.interstitial

import android.app.Activity
import androidx.annotation.RestrictTo
import ad.core.AdLoader
import ad.core.AdResult
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import java.util.UUID
import app.report.ReportHelper
import app.log.AdLog
import ad.core.AdSdk

@RestrictTo(RestrictTo.Scope.LIBRARY)
internal class InterstitialAdLoader : AdLoader {

    override suspend fun loadAd(activity: Activity): AdResult = suspendCoroutine { continuation ->
        val tag = "CJAdSdk.AdLoad.Insert"
        // A fresh UUID per call ties the log lines, the reported events and the resulting
        // wrapper's key to this one request.
        val requestId = UUID.randomUUID().toString()
        AdLog.debug(tag, "start to load interstitialAd , requestId $requestId.")
        val ttAdNative: TTAdNative = TTAdSdk.getAdManager().createAdNative(activity)
        val codeId = AdSdk.instance().config.interstitialCodeId()
        val adSlot: AdSlot = AdSlot.Builder()
            .setCodeId(codeId)
            .setOrientation(TTAdConstant.VERTICAL)
            .setMediationAdSlot(
                MediationAdSlot.Builder()
                    .setMuted(false)
                    .setVolume(1.0f)
                    .setBidNotify(true)
                    .build()
            )
            .build()
        // The load is asynchronous, so the coroutine stays suspended until a listener callback
        // calls resume.
        ttAdNative.loadFullScreenVideoAd(
            adSlot,
            InterstitialLoadListener(tag, requestId, this, continuation)
        )
    }

    /**
     * Each loadAd call gets its own listener, which must resume its continuation exactly once,
     * because Kotlin throws on a second resume.
     */
    class InterstitialLoadListener(
        private val tag: String,
        private val requestId: String,
        private val loader: InterstitialAdLoader,
        private val continuation: Continuation<AdResult>,
    ) : TTAdNative.FullScreenVideoAdListener {
        override fun onError(code: Int, message: String?) {
            AdLog.error(tag, "interstitialAd load failed, requestId $requestId, code $code, message $message")
            ReportHelper.reportEvent(requestId,
                ReportHelper.AdEventInfo.AdError,
                position = ReportHelper.AdPositionInfo.Interstitial,
                errorCode = code.toString()
            )
            continuation.resume(AdResult.Error(-6, message))
        }

        /**
         * Receiving the ad does not count as success here; the caller stays suspended until the
         * cached callback below.
         */
        override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd) {
            AdLog.debug(tag, "interstitialAd onFullScreenVideoAdLoad, requestId $requestId")
        }

        override fun onFullScreenVideoCached() {
        }

        override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd) {
            AdLog.debug(tag, "interstitialAd onFullScreenVideoCached, load success. requestId $requestId")
            // The best eCPM is reported only when mediation provides it, and a missing value does
            // not block the success result.
            val bestEcpm = ad.mediationManager?.bestEcpm
            bestEcpm?.let {
                ReportHelper.reportEvent(requestId,
                    ReportHelper.AdEventInfo.AdLoaded,
                    bestEcpm.sdkName ?: "",
                    ReportHelper.AdPositionInfo.Interstitial,
                    ReportHelper.ecpmToCents(it.ecpm))
            }
            // Ads from this loader are marked non-bidding, so their show event is later reported
            // under the Interstitial position.
            val wrappedAd = WrappedVideoAd(ad, false, requestId)
            continuation.resume(AdResult.Success(wrappedAd))
        }

    }
}
