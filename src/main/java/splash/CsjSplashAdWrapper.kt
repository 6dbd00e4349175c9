/*
 * Wraps a CSJSplashAd as an AdKeyed and keys it by its request id. destroy releases the ad's
 * mediation manager if it has one.
 */
package splash

import android.view.View
import androidx.annotation.RestrictTo
import com.bytedance.sdk.openadsdk.CSJSplashAd
import ad.core.AdKeyed

@RestrictTo(RestrictTo.Scope.LIBRARY)
class CsjSplashAdWrapper(val splashAd: CSJSplashAd, private val reqId: String, val isRemoteSDK: Boolean) : AdKeyed {
    override val adKey: String get() = reqId

    val splashView: View
        get() = splashAd.splashView

    override fun destroy() {
        splashAd.mediationManager?.destroy()
    }
}
