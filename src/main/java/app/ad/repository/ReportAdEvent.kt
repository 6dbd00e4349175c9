/*
 * Sends an ad event report through the repository's API as a string map built from the arguments
 * and the cached oaid.
 */
package app.ad.repository

import com.telrovia.android.mc.repository.impl.AdRepositoryImpl
import com.telrovia.android.mc.repository.localcache.AdLocalCache
import app.report.ReportHelper.AdEventInfo
import app.report.ReportHelper.AdPositionInfo

/**
 * An empty platform id is sent as "-1", customerId is always "0", and cpm and event type become
 * strings, so cpm 150 is sent as "150".
 */
internal suspend fun AdRepositoryImpl.reportAdEvent(
    cpm: Int,
    adNetworkPlatformId: String,
    adPosition: AdPositionInfo,
    eventType: AdEventInfo,
    requestId: String,
    errorCode: String,
) = api().reportAdEvent(
    hashMapOf(
        "oaid" to AdLocalCache.oaid,
        "customerId" to "0",
        "cpm" to cpm.toString(),
        "adNetworkPlatformId" to adNetworkPlatformId.ifEmpty { "-1" },
        "adPosition" to adPosition.position,
        "eventType" to "${eventType.type}",
        "requestId" to requestId,
        "errorCode" to errorCode,
    )
)
