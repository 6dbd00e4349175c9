package com.telrovia.android.mc.core.reward

import ad.core.AdLoader
import ad.core.AdResult
import ad.core.AdSdk
import android.app.Activity
import app.log.AdLog
import app.report.ReportHelper
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Loads a network (CSJ) reward video; it is ready once cached. A failure is reported and comes back as error -6.
 */
class RewardVideoAdLoader : AdLoader {

    override suspend fun loadAd(activity: Activity): AdResult = suspendCoroutine { continuation ->
        val requestId = UUID.randomUUID().toString()
        val slot = AdSlot.Builder().setCodeId(AdSdk.instance().config.rewardCodeId())
            .setOrientation(TTAdConstant.VERTICAL).build()
        TTAdSdk.getAdManager().createAdNative(activity).loadRewardVideoAd(slot, object : TTAdNative.RewardVideoAdListener {
            override fun onError(code: Int, message: String?) {
                AdLog.error(TAG, "reward ad load failed, requestId $requestId, code $code, message $message")
                ReportHelper.reportEvent(requestId, ReportHelper.AdEventInfo.AdError,
                    position = ReportHelper.AdPositionInfo.Reward, errorCode = code.toString())
                continuation.resume(AdResult.Error(-6, message))
            }

            override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {}

            override fun onRewardVideoCached() {}

            override fun onRewardVideoCached(ad: TTRewardVideoAd) {
                ad.mediationManager?.bestEcpm?.let {
                    ReportHelper.reportEvent(requestId, ReportHelper.AdEventInfo.AdLoaded, it.sdkName ?: "",
                        ReportHelper.AdPositionInfo.Reward, ReportHelper.ecpmToCents(it.ecpm))
                }
                continuation.resume(AdResult.Success(RewardAd(ad, requestId)))
            }
        })
    }

    private companion object {
        const val TAG = "CJAdSdk.AdLoad.Reward"
    }
}
