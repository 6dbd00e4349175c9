/*
 * Loads a local insert ad from the app's API when the loop-play cache allows it, wrapping the
 * fetched bean in an InsertAdWrapper. A disallowed load and an API error each return
 * AdResult.Error instead of throwing.
 */
package ads.interstitial

import android.app.Activity
import androidx.annotation.RestrictTo
import ad.core.AdLoader
import ad.core.AdResult
import com.telrovia.android.mc.repository.localcache.AdLoopPlayCache
import app.report.ApiHolder
import app.log.AdLog
import app.ads.Result

@RestrictTo(RestrictTo.Scope.LIBRARY)
class LocalInterstitialAdLoader : AdLoader {

    override suspend fun loadAd(activity: Activity): AdResult {
        // The cache check runs first, so no API request is made when local inserts are not
        // allowed.
        if (!AdLoopPlayCache.canLoadLocalInsert()) {
            return AdResult.Error(200, "local insert ad can not load this time. skip.").also {
                AdLog.debug("CJAdSdk.AdLoad.Feed", "local insert ad can not load this time. skip.")
            }
        }
        AdLog.debug("CJAdSdk.AdLoad.Feed", "start to local random insert ad.")
        // Any Result other than Success or Error throws IllegalStateException.
        return when (val result = ApiHolder.getApi().fetchInsertAd()) {
            is Result.Success -> {
                AdLog.debug("CJAdSdk.AdLoad.Feed", "local random insert ad load success.")
                AdResult.Success(InsertAdWrapper(result.data))
            }
            is Result.Error -> {
                val code = result.error.code
                val msg = result.error.message
                AdLog.debug(
                    "CJAdSdk.AdLoad.Feed",
                    "local random random insert ad load failed, code $code, message $msg"
                )
                // The API's own error code is only logged; the returned error carries the API
                // message.
                AdResult.Error(-5, msg)
            }
            else -> throw IllegalStateException("should not reached.")
        }
    }
}
