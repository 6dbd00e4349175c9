package feed.render

import ad.core.AdLoader
import ad.core.AdResult
import android.app.Activity
import app.ads.Result
import app.log.AdLog
import app.report.ApiHolder
import com.telrovia.android.mc.repository.localcache.AdLoopPlayCache

/**
 * A random house feed ad from the ad server, when the feed loop pattern allows one now; a refusal is error 200.
 */
class FeedAdLoader : AdLoader {
    override suspend fun loadAd(activity: Activity): AdResult {
        if (!AdLoopPlayCache.canLoadLocalFeed()) {
            AdLog.debug("CJAdSdk.AdLoad.Feed", "local feed ad can not load this time. skip.")
            return AdResult.Error(200, "local feed ad can not load this time. skip.")
        }
        return when (val result = ApiHolder.getApi().fetchFeedAd()) {
            is Result.Success -> AdResult.Success(FeedAdItem(result.data))
            is Result.Error -> AdResult.Error(-5, result.error.message)
            else -> throw IllegalStateException("should not reached.")
        }
    }
}
