/*
 * Produces a local random splash ad as an AdResult. The loop-play cache is checked first, and
 * while it refuses the load, Error(200) comes back without an API call. Otherwise the API result
 * is mapped: success wraps the bean in LocalSplashAd, and failure becomes Error(-5) with the API's
 * message.
 */
package splash

import android.app.Activity
import ad.core.AdLoader
import ad.core.AdResult
import androidx.annotation.RestrictTo
import app.ads.Result
import com.telrovia.android.mc.repository.localcache.AdLoopPlayCache
import app.log.AdLog
import app.report.ApiHolder

/**
 * 本地随机闪屏广告.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
class LocalSplashAdLoader : AdLoader {
    override suspend fun loadAd(activity: Activity): AdResult {
        if (!AdLoopPlayCache.canLoadLocalSplash()) {
            AdLog.i("CJAdSdk.AdLoad.Feed", "local splash ad can not load this time. skip.")
            return AdResult.Error(200, "local splash ad can not load this time. skip.")
        }

        AdLog.i("CJAdSdk.AdLoad.Feed", "start to local random splash ad.")

        // Only Success and Error are expected here. Any other Result subtype throws
        // IllegalStateException instead of returning.
        return when (val result = ApiHolder.getApi().loadRandomSplash()) {
            is Result.Success -> {
                AdLog.i("CJAdSdk.AdLoad.Feed", "local random splash ad load success.")
                AdResult.Success(LocalSplashAd(result.data))
            }
            is Result.Error -> {
                AdLog.i("CJAdSdk.AdLoad.Feed", "local random random splash ad load failed, code ${result.error.code}, message ${result.error.message}")
                AdResult.Error(-5, result.error.message)
            }
            else -> throw IllegalStateException("should not reached.")
        }
    }
}
