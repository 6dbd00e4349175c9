/*
 * Reports a CPM value through the repository's API, with the cached oaid, the ad position and
 * optional supplier, drama and episode ids.
 */
package app.ad.repository

import com.telrovia.android.mc.repository.impl.AdRepositoryImpl
import com.telrovia.android.mc.repository.localcache.AdLocalCache
import app.report.ReportHelper.AdPositionInfo

/**
 * Null ids are dropped from the map, so a null dramaId sends no dramaId key at all. The
 * empty-string fallback in mapValues never applies after that filter. The cast holds because
 * toMutableMap returns a LinkedHashMap.
 */
internal suspend fun AdRepositoryImpl.reportCpm(
    cpm: Int,
    adNetworkPlatformId: String,
    adPosition: AdPositionInfo,
    supplierId: String?,
    dramaId: String?,
    episodeId: String?,
) = api().reportCpm(
    hashMapOf(
        "oaid" to AdLocalCache.oaid,
        "customerId" to "0",
        "cpm" to cpm.toString(),
        "adNetworkPlatformId" to adNetworkPlatformId,
        "adPosition" to adPosition.position,
        "supplierId" to supplierId,
        "dramaId" to dramaId,
        "episodeId" to episodeId,
    ).filterValues { it != null }.mapValues { it.value ?: "" }.toMutableMap() as HashMap<String, String>
)
