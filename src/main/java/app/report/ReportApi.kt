/*
 * Defines the backend calls that the report jobs reach through ApiHolder, whose lazily created
 * instance is an AdRepositoryImpl. Report calls that return a typed Result are matched by the jobs
 * on Success or Error. Calls typed Result<Any> or Any? give callers no typed payload. The same
 * interface also exposes coroutine scopes and fetchers for locally chosen splash, insert, feed and
 * video ads.
 */
package app.report

import app.ads.Result
import com.telrovia.android.mc.repository.model.AdLoopPlayBean
import com.telrovia.android.mc.repository.model.ReportBehaviorBean
import com.telrovia.android.mc.repository.model.FeedBean
import com.telrovia.android.mc.repository.model.InsertBean
import com.telrovia.android.mc.repository.model.SplashBean
import com.telrovia.android.mc.repository.model.VideoBean
import kotlinx.coroutines.CoroutineScope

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
     * Returns Result<Any>, so a caller can tell success from error but gets no typed payload.
     */
    suspend fun reportBehaviorBatch(): Result<Any>

    /** 短剧轮播 */
    suspend fun fetchAdLoopPlay(): Result<AdLoopPlayBean>

    /**
     * The scopes the implementation runs IO and main-thread work on.
     */
    fun getIoScope(): CoroutineScope

    /**
     * Scope for work that must run on the main thread. It is paired with getIoScope.
     */
    fun getMainScope(): CoroutineScope

    /**
     * These return Any? rather than a Result. ReportHelper.activate launches reportActivate and
     * discards whatever it returns.
     */
    suspend fun reportActivate(): Any?

    suspend fun reportStay(): Any?

    suspend fun reportKeyBehavior(): Any?

    suspend fun syncConfig(): Any?

    /** 本地随机开屏 */
    suspend fun loadRandomSplash(): Result<SplashBean>

    /** 本地随机插屏 */
    suspend fun fetchInsertAd(): Result<InsertBean>

    /** 本地随机信息流 */
    suspend fun fetchFeedAd(): Result<FeedBean>

    /** 本地随机激励视频 */
    suspend fun fetchVideoAd(): Result<VideoBean>
}
