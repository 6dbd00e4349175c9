/*
 * Implements the reporting API against the ad server. Each call builds a body from the device oaid
 * plus any extra fields, sends it through a Retrofit service that is cached per base URL, and
 * wraps the outcome with asResult, which also receives a transform for the response. Some calls
 * keep state through that transform. The launch report fills ReportBehaviorCache, the loop-pattern
 * fetch fills AdLoopPlayCache, and the activation, reactivation and CPM-access reports set
 * AdLocalCache flags and times. syncConfig chains three calls in a fixed order, and two coroutine
 * scopes are exposed for callers to launch work on.
 */
package com.telrovia.android.mc.repository.impl

import app.ad.repository.fetchRandomFeed
import app.ad.repository.fetchRandomInsert
import app.ad.repository.fetchRandomSplash
import app.ad.repository.fetchRandomVideo
import app.ad.repository.onReportCpmResponse
import app.ad.repository.reportAdEvent
import app.ad.repository.reportCpm
import app.ad.repository.saveAdConfig
import app.ad.repository.saveBlackId2
import app.ad.repository.updateBlackId2
import app.ads.Result
import app.ads.asResult
import app.report.ReportApi
import app.report.ReportHelper.AdEventInfo
import app.report.ReportHelper.AdPositionInfo
import com.telrovia.android.mc.network.AdApiService
import com.telrovia.android.mc.network.ApiResponse
import com.telrovia.android.mc.repository.localcache.AdLocalCache
import com.telrovia.android.mc.repository.localcache.AdLoopPlayCache
import com.telrovia.android.mc.repository.localcache.ReportBehaviorCache
import com.telrovia.android.mc.repository.model.AdLoopPlayBean
import com.telrovia.android.mc.repository.model.FeedBean
import com.telrovia.android.mc.repository.model.InsertBean
import com.telrovia.android.mc.repository.model.ReportBehaviorBean
import com.telrovia.android.mc.repository.model.SplashBean
import com.telrovia.android.mc.repository.model.VideoBean
import com.welveno.novel.net.baseUrl
import gson.GsonConverterFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import network.JsonConfig
import retrofit2.Retrofit

/**
 * The ad server behind ReportApi: reports, the ad switch and blacklist, the loop patterns and the house ads. Each
 * report's flag or cache is written only when the server accepts it.
 */
class AdRepositoryImpl : ReportApi {

    /**
     * Pairs the base URL the service was built for with the service, so api() can tell when the
     * URL has changed.
     */
    private var service: Pair<String, AdApiService>? = null
    /**
     * Because of SupervisorJob, one failed child does not cancel the other work on this IO scope.
     */
    private val ioScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * MainScope runs on the main dispatcher, also with a supervisor job.
     */
    private val mainScope = MainScope()

    /** The ad server's service at the app's base URL, built again when that changes. */
    fun api(): AdApiService = service?.takeIf { it.first == baseUrl }?.second
        ?: Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory(JsonConfig.gson)).build()
            .create(AdApiService::class.java).also { service = baseUrl to it }

    /**
     * A fresh map is built on each call, so a put by one request never leaks into another;
     * customerId is always sent as "0".
     */
    private fun ids() = hashMapOf("oaid" to AdLocalCache.oaid, "customerId" to "0")

    /**
     * The cast changes only the static type, because of erasure. No check happens at runtime, so R
     * must match what asResult really returns.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun <T, R> call(
        block: suspend () -> ApiResponse<T>, transform: suspend (ApiResponse<T>) -> Unit = {}
    ) = asResult(block, transform) as Result<R>

    /**
     * The platform is added to the shared ids, and the answer's data is copied by saveBehavior.
     */
    override suspend fun reportAppLaunch(platform: String): Result<ReportBehaviorBean> =
        call({ api().reportAppLaunch(ids().apply { put("platform", platform) }) }) { saveBehavior(it.data) }

    /**
     * Hands the arguments, reordered, to the imported reportAdEvent; no transform runs, so nothing
     * is stored.
     */
    override suspend fun reportAdEvent(
        cpm: Int, adInfo: AdEventInfo, adPosition: AdPositionInfo, requestId: String, platform: String,
        errorCode: String
    ): Result<Unit> = call({ reportAdEvent(cpm, platform, adPosition, adInfo, requestId, errorCode) })

    /**
     * Hands the arguments, reordered, to the imported reportCpm, and gives its response to
     * onReportCpmResponse.
     */
    override suspend fun reportCpm(
        cpm: Int, adPosition: AdPositionInfo, platform: String, supplierId: String, dramaId: String, episodeId: String
    ): Result<Unit> =
        call({ reportCpm(cpm, platform, adPosition, supplierId, dramaId, episodeId) }) { onReportCpmResponse(it) }

    /**
     * The flag is set inside the transform, which ties it to this call's response, not merely to
     * the call being made.
     */
    override suspend fun reportCpmAccess(): Result<Any> =
        call({ api().reportCpmAccess(ids()) }) { AdLocalCache.accessCpmReported = true }

    override suspend fun reportReactive(): Result<Any> =
        call({ api().reportReactive(ids()) }) { AdLocalCache.reActiveReported = true }

    override suspend fun reportBehaviorBatch(): Result<Any> = call({ api().reportBehaviorBatch(ids()) })

    override suspend fun fetchAdLoopPlay(): Result<AdLoopPlayBean> = call({ api().adLoopPlay(ids()) }) {
        with(it.data) {
            // A null pattern is stored as an empty string rather than null.
            AdLoopPlayCache.feedLoopPlay = feedLoopPlay.orEmpty()
            AdLoopPlayCache.insertLoopPlay = insertLoopPlay.orEmpty()
            AdLoopPlayCache.videoLoopPlay = videoLoopPlay.orEmpty()
            AdLoopPlayCache.splashLoopPlay = splashLoopPlay.orEmpty()
        }
    }

    override fun getIoScope() = ioScope

    override fun getMainScope() = mainScope

    /** On success the next-day retention report falls due a day later. */
    override suspend fun reportActivate(): Any? = call<Any?, Any?>({ api().reportActivate(ids()) }) {
        // 24 * 3600_000L is 86,400,000 ms, so a success at time t sets the due time to t plus one
        // day; the Long literal keeps the product in Long.
        AdLocalCache.reActiveReportTime = System.currentTimeMillis() + 24 * 3600_000L
        AdLocalCache.activeReported = true
    }

    /**
     * Neither this call nor reportKeyBehavior has a transform, so a success leaves no state here.
     */
    override suspend fun reportStay(): Any? = call<Any?, Any?>({ api().reportStay(ids()) })

    override suspend fun reportKeyBehavior(): Any? = call<Any?, Any?>({ api().reportKeyBehavior(ids()) })

    /** The ad switch, the loop patterns, then the blacklist state, each stored as it arrives. */
    override suspend fun syncConfig(): Any? {
        // The switch call's Result is not checked, so the loop fetch and the blacklist update run
        // even if it fails.
        asResult({ api().adSwitchV4(ids()) }, { saveAdConfig(it) })
        // This Result is also ignored; syncConfig returns only the blacklist call's Result.
        fetchAdLoopPlay()
        return asResult({ updateBlackId2() }, { saveBlackId2(it) })
    }

    /**
     * The four house-ad fetches go through the imported fetch functions, with no transform.
     */
    override suspend fun loadRandomSplash(): Result<SplashBean> = call({ fetchRandomSplash() })

    override suspend fun fetchInsertAd(): Result<InsertBean> = call({ fetchRandomInsert() })

    override suspend fun fetchFeedAd(): Result<FeedBean> = call({ fetchRandomFeed() })

    override suspend fun fetchVideoAd(): Result<VideoBean> = call({ fetchRandomVideo() })

    /**
     * Copies the ten numbers field by field; a field the server omits arrives as 0.
     */
    private fun saveBehavior(b: ReportBehaviorBean) = with(ReportBehaviorCache) {
        cpmComplete = b.cpmComplete
        activatePlan = b.activatePlan
        delayActivateCpm = b.delayActivateCpm
        lowSplashCpmFilter = b.lowSplashCpmFilter
        topAdCount = b.topAdCount
        adValueCount = b.adValueCount
        splashCpmValue = b.splashCpmValue
        videoCpmValue = b.videoCpmValue
        insertCpmValue = b.insertCpmValue
        feedCpmValue = b.feedCpmValue
    }
}
