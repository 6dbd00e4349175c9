/*
 * Shows a loaded full-screen video ad in the given activity, first attaching an interaction
 * listener that forwards show and close events to the caller's callback.
 */
package ads.interstitial

import android.app.Activity
import androidx.annotation.RestrictTo
import ad.core.AdCallback
import ad.core.AdKeyed
import ad.core.AdRenderer
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd

@RestrictTo(RestrictTo.Scope.LIBRARY)
internal class FullScreenRenderer(val activity: Activity) : AdRenderer<AdKeyed, AdCallback> {
    override fun render(ad: AdKeyed, renderCallback: AdCallback) {
        // Only WrappedVideoAd is accepted; any other AdKeyed throws ClassCastException.
        val wrappedFullScreenVideoAd = ad as WrappedVideoAd

        val videoAd: TTFullScreenVideoAd = wrappedFullScreenVideoAd.ad
        // If mediation reports the ad not ready, nothing is shown and the callback receives
        // onAdLoaded with the same wrapper.
        if (videoAd.mediationManager.isReady) {
            videoAd.setFullScreenVideoAdInteractionListener(
                InterstitialInteractionListener(videoAd, this, renderCallback, wrappedFullScreenVideoAd)
            )
            videoAd.showFullScreenVideoAd(activity)
        } else {
            renderCallback.onAdLoaded(wrappedFullScreenVideoAd)
        }
    }
}
