/*
 * Loads one splash ad. On success it hands the ad to onLoaded before rendering it with callback,
 * and on any error it calls onDismiss without looking at the code.
 */
package ad.core

import android.app.Activity
import splash.LocalSplashAd

class SplashAdLoader(
    private val adLoader: AdLoader,
    private val activity: Activity,
    private val onLoaded: (LocalSplashAd) -> Unit,
    private val renderer: AdRenderer<AdKeyed, AdCallback>,
    private val callback: AdCallback,
    private val onDismiss: () -> Unit
) {

    suspend fun load() {
        val result = adLoader.loadAd(activity)

        when (result) {
            is AdResult.Success -> {
                // This cast smart-casts result.ad for the two calls below, and a non-splash ad
                // throws ClassCastException.
                result.ad as LocalSplashAd
                onLoaded(result.ad)
                renderer.render(result.ad, callback)
            }

            is AdResult.Error -> {
                onDismiss()
            }

        }
    }
}
