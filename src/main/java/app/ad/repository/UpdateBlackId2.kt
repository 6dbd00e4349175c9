/*
 * Sends the cached blacklist state to the API with the oaid and cached business id.
 */
package app.ad.repository

import com.telrovia.android.mc.repository.impl.AdRepositoryImpl
import com.telrovia.android.mc.repository.localcache.AdConfigCache
import com.telrovia.android.mc.repository.localcache.AdLocalCache

/**
 * Only a cached "0" is sent as "0". Any other isBlack value is sent as "1".
 */
internal suspend fun AdRepositoryImpl.updateBlackId2() = api().updateBlackId2(
    hashMapOf(
        "oaid" to AdLocalCache.oaid,
        "businessId" to AdConfigCache.businessId,
        "blackType" to AdConfigCache.blackType,
        "isBlack" to if ("0" != AdConfigCache.isBlack) "1" else "0",
    )
)
