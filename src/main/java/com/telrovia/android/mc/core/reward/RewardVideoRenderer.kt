/*
 * Sets one listener on the network reward ad and then asks the ad to show in the held activity, so
 * every later playback event reaches the caller only through that listener. When the mediation
 * layer reports an ECPM, it is converted to cents and sent twice, as a CPM report and as a shown
 * event, before the callback hears of the show.
 */
package com.telrovia.android.mc.core.reward

import ad.core.AdCallback
import ad.core.AdRenderer
import ad.core.ErrorAwareAdListener
import android.app.Activity
import android.os.Bundle
import app.report.ReportHelper
import com.bytedance.sdk.openadsdk.TTRewardVideoAd

/**
 * Shows a network reward video: shown (with its reports) and clicked go to the callback, the reward as
 * onAdComplete, a video error as a show failure, and closing as onAdLoaded.
 */
class RewardVideoRenderer(private val activity: Activity) : AdRenderer<RewardAd, AdCallback> {

    override fun render(ad: RewardAd, callback: AdCallback) {
        ad.ad.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
            override fun onAdShow() {
                ad.ad.mediationManager?.showEcpm?.let {
                    val cpm = ReportHelper.ecpmToCents(it.ecpm)
                    // A missing network name is reported as an empty string.
                    ReportHelper.reportCpm(it.sdkName ?: "", ReportHelper.AdPositionInfo.Reward, cpm)
                    ReportHelper.reportEvent(ad.adKey, ReportHelper.AdEventInfo.AdShowed, it.sdkName ?: "",
                        ReportHelper.AdPositionInfo.Reward, cpm)
                }
                callback.onAdShown(ad, 0, 0)
            }

            override fun onAdVideoBarClick() = callback.onAdClicked(ad)

            override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?) {
                // An invalid reward is dropped, and a callback that is not an ErrorAwareAdListener
                // never hears of any reward.
                if (isRewardValid) (callback as? ErrorAwareAdListener)?.onAdComplete()
            }

            override fun onVideoError() = callback.onShowFailed(-7, "reward video error")

            override fun onAdClose() {
                // The ad is destroyed before the callback runs.
                ad.destroy()
                callback.onAdLoaded(ad)
            }

            override fun onVideoComplete() {}

            override fun onSkippedVideo() {}
        })
        // The listener is set first so that no event of this showing is missed.
        ad.ad.showRewardVideoAd(activity)
    }
}
