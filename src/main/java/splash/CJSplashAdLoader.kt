/*
 * Requests one CSJ splash ad and suspends until its listener settles the result. A random request
 * id ties together the log lines, the error report and the returned wrapper. Load success only
 * logs the container size, so the coroutine resumes with success only on render success. Load and
 * render failures share one failure path.
 */
package splash

import ad.core.AdLoader
import ad.core.AdResult
import ad.core.AdSdk
import android.app.Activity
import android.widget.FrameLayout
import app.log.AdLog
import app.report.ReportHelper
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Loads a network (CSJ) splash ad sized to the container; it is ready once rendered. A failure is reported and
 * comes back as error -6.
 */
class CJSplashAdLoader(private val adContainer: FrameLayout, private val isRemoteSDK: Boolean) : AdLoader {

    /**
     * The continuation accepts a single resume; a second resume from another listener callback
     * would throw IllegalStateException.
     */
    override suspend fun loadAd(activity: Activity): AdResult = suspendCoroutine { continuation ->
        val requestId = UUID.randomUUID().toString()
        val slot = AdSlot.Builder().setCodeId(AdSdk.instance().config.splashCodeId()).build()
        // Logs, reports AdError at the Splash position with the SDK code as text, then resumes.
        // The SDK code reaches only the report and the log, not the returned result.
        val fail = { code: Int, message: String? ->
            AdLog.error(TAG, "splash ad load failed, requestId $requestId, code $code, message $message")
            ReportHelper.reportEvent(requestId, ReportHelper.AdEventInfo.AdError,
                position = ReportHelper.AdPositionInfo.Splash, errorCode = code.toString())
            continuation.resume(AdResult.Error(-6, message))
        }
        TTAdSdk.getAdManager().createAdNative(activity).loadSplashAd(slot, object : TTAdNative.CSJSplashAdListener {
            override fun onSplashLoadSuccess(ad: CSJSplashAd) {
                // Width and height read 0 if the container has not been laid out yet.
                AdLog.debug(TAG, "splash ad loaded, requestId $requestId, container ${adContainer.width}x${adContainer.height}")
            }

            override fun onSplashLoadFail(error: CSJAdError) = fail(error.code, error.msg)

            override fun onSplashRenderSuccess(ad: CSJSplashAd) {
                continuation.resume(AdResult.Success(CsjSplashAdWrapper(ad, requestId, isRemoteSDK)))
            }

            override fun onSplashRenderFail(ad: CSJSplashAd, error: CSJAdError) = fail(error.code, error.msg)
        }, 3500)
    }

    private companion object {
        const val TAG = "CJAdSdk.AdLoad.Splash"
    }
}
