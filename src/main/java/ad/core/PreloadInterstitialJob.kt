/*
 * Loads one interstitial ahead of time and appends it to AdLoaders.adPool for a later
 * loadInterstitialAd call. Any non-success result is only logged.
 */
package ad.core

import android.app.Activity
import ads.interstitial.InterstitialAdLoader
import app.log.AdLog

/**
 * 预加载插屏广告任务。
 */
internal suspend fun runPreloadInterstitialAd(activity: Activity) {
    val loader = InterstitialAdLoader()
    when (val result = loader.loadAd(activity)) {
        is AdResult.Success -> {
            val ad = result.ad
            // The ad is added without a cast. loadInterstitialAd reuses it only if it is a
            // WrappedVideoAd.
            AdLoaders.adPool.add(ad)
            AdLog.log("CJAdSdk.AdLoad", "preload InterstitialAd success.")
        }

        else -> {
            AdLog.log("CJAdSdk.AdLoad", "preload InterstitialAd failed.")
        }
    }
}
