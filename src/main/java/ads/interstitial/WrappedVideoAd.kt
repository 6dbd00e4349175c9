/*
 * Pairs a loaded full-screen video ad with its load request id, which serves as its key, and a
 * bidding flag.
 */
package ads.interstitial

import androidx.annotation.RestrictTo
import ad.core.AdKeyed
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd

@RestrictTo(RestrictTo.Scope.LIBRARY)
internal class WrappedVideoAd(
    val ad: TTFullScreenVideoAd,
    val bidding: Boolean,
    val requestId: String,
) : AdKeyed {
    override val adKey: String
        get() = requestId

    override fun destroy() {
        // Does nothing when the mediation manager is null.
        ad.mediationManager?.destroy()
    }
}
