/*
 * Loads a reward ad and renders it with the given callback. A load error with code 200 still calls
 * onReward, and any other code goes to onInvalid.
 */
package ad.core

import android.app.Activity
import com.telrovia.android.mc.core.reward.RewardAd

/**
 * 激励广告加载任务。
 */
internal suspend fun runRewardAdLoad(
    loader: AdLoader,
    activity: Activity,
    renderer: AdRenderer<RewardAd, AdCallback>,
    callback: AdCallback,
    onReward: () -> Unit,
    onInvalid: (Int) -> Unit
) {
    when (val result = loader.loadAd(activity)) {
        is AdResult.Success -> {
            val ad = result.ad as RewardAd
            renderer.render(ad, callback)
        }

        is AdResult.Error -> {
            val code = result.code
            // This matches RewardRunnable's rule but runs on the calling coroutine's thread
            // instead of being posted.
            if (code == 200) {
                onReward()
            } else {
                onInvalid(code)
            }
        }

        else -> {}
    }
}
