package com.telrovia.android.mc.core.reward

import ad.core.AdKeyed
import com.bytedance.sdk.openadsdk.TTRewardVideoAd

/** A loaded network (CSJ) reward video, keyed by its request id. */
class RewardAd(val ad: TTRewardVideoAd, override val adKey: String) : AdKeyed {
    override fun destroy() {
        ad.mediationManager?.destroy()
    }
}
