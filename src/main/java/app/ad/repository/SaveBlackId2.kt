/*
 * Stores the blacklist flag from an API response in the ad config cache.
 */
package app.ad.repository

import com.telrovia.android.mc.network.ApiResponse
import com.telrovia.android.mc.repository.impl.AdRepositoryImpl
import com.telrovia.android.mc.repository.localcache.AdConfigCache
import com.telrovia.android.mc.repository.model.BlackBean

internal suspend fun AdRepositoryImpl.saveBlackId2(result: ApiResponse<*>) {
    // A missing isBlack is stored as "1". Data that is not a BlackBean makes the cast throw.
    AdConfigCache.isBlack = (result.data as BlackBean).isBlack ?: "1"
}
