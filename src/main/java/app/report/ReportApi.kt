package app.report

import app.ads.Result
import com.telrovia.android.mc.repository.model.AdLoopPlayBean
import com.telrovia.android.mc.repository.model.ReportBehaviorBean
import w8.p_2

/**
 * 上报 API 接口定义。
 */
interface ReportApi {

    /** 启动上报，获取上报参数 */
    suspend fun reportAppLaunch(platform: String): Result<ReportBehaviorBean>

    /** 广告事件上报 */
    suspend fun reportAdEvent(
        cpm: Int,
        adInfo: ReportHelper.AdEventInfo,
        adPosition: ReportHelper.AdPositionInfo,
        requestId: String,
        platform: String,
        errorCode: String
    ): Result<Unit>

    /** CPM 上报 */
    suspend fun reportCpm(
        cpm: Int,
        adPosition: ReportHelper.AdPositionInfo,
        platform: String,
        supplierId: String,
        dramaId: String,
        episodeId: String
    ): Result<Unit>

    /** 关键行为（accessCpm）上报 */
    suspend fun reportCpmAccess(): Result<Any>

    /** 次留上报 */
    suspend fun reportReactive(): Result<Any>

    /**
     * Batch behavior report; like the two calls above, the success payload is untyped Any.
     */
    suspend fun reportBehaviorBatch(): Result<Any>

    /** 短剧轮播 */
    suspend fun fetchAdLoopPlay(): Result<AdLoopPlayBean>

    /**
     * Returns p_2 rather than a coroutine scope type, so callers depend on that type directly.
     */
    fun getIoScope(): p_2

    fun getMainScope(): p_2

    /**
     * Unlike the calls above, these return a nullable untyped value rather than a Result.
     */
    suspend fun reportActivate(): Any?

    suspend fun reportStay(): Any?

    suspend fun reportKeyBehavior(): Any?

    suspend fun syncConfig(): Any?
}
