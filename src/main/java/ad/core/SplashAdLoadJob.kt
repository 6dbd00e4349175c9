/*
 * Runs the remote splash load for loadSplashAd. On success it calls onLoaded before rendering, on
 * error it calls onFailed, and other results are ignored.
 */
package ad.core

import android.app.Activity
import splash.CsjSplashAdWrapper

/**
 * 开屏广告加载任务。
 */
internal suspend fun runSplashAdLoad(
    loader: AdLoader,
    activity: Activity,
    callback: AdCallback,
    renderer: AdRenderer<CsjSplashAdWrapper, AdCallback>,
    onFailed: () -> Unit,
    onLoaded: (CsjSplashAdWrapper) -> Unit
) {
    when (val result = loader.loadAd(activity)) {
        is AdResult.Success -> {
            // The cast assumes the loader succeeds only with a CsjSplashAdWrapper.
            val ad = result.ad as CsjSplashAdWrapper
            onLoaded(ad)
            renderer.render(ad, callback)
        }

        is AdResult.Error -> {
            onFailed()
        }

        else -> {}
    }
}
