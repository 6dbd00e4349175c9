package reward

import ad.core.AdLoader
import ad.core.AdResult
import android.app.Activity
import app.ads.Result
import app.log.AdLog
import app.report.ApiHolder
import com.telrovia.android.mc.repository.localcache.AdLoopPlayCache

/**
 * A random house reward video from the ad server, when the video loop pattern allows one now; a refusal is error
 * 200, which the reward flow counts as earned.
 */
class LocalRewardAdLoader : AdLoader {
    override suspend fun loadAd(activity: Activity): AdResult {
        if (!AdLoopPlayCache.canLoadLocalReward()) {
            AdLog.debug("CJAdSdk.AdLoad.Reward", "local reward ad can not load this time. skip.")
            return AdResult.Error(200, "local reward ad can not load this time. skip.")
        }
        return when (val result = ApiHolder.getApi().fetchVideoAd()) {
            is Result.Success -> AdResult.Success(LocalRewardAd(result.data))
            is Result.Error -> AdResult.Error(-5, result.error.message)
            else -> throw IllegalStateException("should not reached.")
        }
    }
}
