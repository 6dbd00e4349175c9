/*
 * Declares the ad server's endpoints as Retrofit suspend functions, each a POST whose whole body
 * is a string map, to a path resolved against the base URL of the Retrofit instance that creates
 * the service. Each answer comes wrapped in ApiResponse. The fetch, switch, blacklist,
 * loop-pattern and launch calls type its data as a bean, while the other report calls leave it as
 * Any?. AdRepositoryImpl builds each body from the device ids and decides which call to make.
 */
package com.telrovia.android.mc.network

import com.telrovia.android.mc.repository.model.AdConfigBean
import com.telrovia.android.mc.repository.model.AdLoopPlayBean
import com.telrovia.android.mc.repository.model.BlackBean
import com.telrovia.android.mc.repository.model.FeedBean
import com.telrovia.android.mc.repository.model.InsertBean
import com.telrovia.android.mc.repository.model.ReportBehaviorBean
import com.telrovia.android.mc.repository.model.SplashBean
import com.telrovia.android.mc.repository.model.VideoBean
import retrofit2.http.Body
import retrofit2.http.POST

/** The ad server's API: each call posts its map as JSON. */
interface AdApiService {
    /**
     * The four random calls each fetch one house ad of a kind: feed, interstitial, splash and
     * reward video.
     */
    @POST("getRandomFeed") suspend fun getRandomFeed(@Body map: HashMap<String, String>): ApiResponse<FeedBean>
    @POST("getRandomInsert") suspend fun getRandomInsert(@Body map: HashMap<String, String>): ApiResponse<InsertBean>
    @POST("getRandomSplash") suspend fun getRandomSplash(@Body map: HashMap<String, String>): ApiResponse<SplashBean>
    @POST("getRandomVideo") suspend fun getRandomVideo(@Body map: HashMap<String, String>): ApiResponse<VideoBean>
    /**
     * Answers with the switches that AdConfigBean carries.
     */
    @POST("adSwitchV4") suspend fun adSwitchV4(@Body map: HashMap<String, String>): ApiResponse<AdConfigBean>
    /**
     * Answers with a BlackBean, whose isBlack may be null.
     */
    @POST("updateBlackId2") suspend fun updateBlackId2(@Body map: HashMap<String, String>): ApiResponse<BlackBean>
    /**
     * Answers with the four per-format patterns that AdLoopPlayCache keeps.
     */
    @POST("adLoopPlay") suspend fun adLoopPlay(@Body map: HashMap<String, String>): ApiResponse<AdLoopPlayBean>
    /**
     * Answers with the ten numbers that ReportBehaviorCache keeps.
     */
    @POST("reportAppLaunch") suspend fun reportAppLaunch(@Body map: HashMap<String, String>): ApiResponse<ReportBehaviorBean>
    @POST("reportAdEvent") suspend fun reportAdEvent(@Body map: HashMap<String, String>): ApiResponse<Any?>
    @POST("reportCpm") suspend fun reportCpm(@Body map: HashMap<String, String>): ApiResponse<Any?>
    @POST("reportCpmAccess") suspend fun reportCpmAccess(@Body map: HashMap<String, String>): ApiResponse<Any?>
    @POST("reportReactive") suspend fun reportReactive(@Body map: HashMap<String, String>): ApiResponse<Any?>
    @POST("reportBehaviorBatch") suspend fun reportBehaviorBatch(@Body map: HashMap<String, String>): ApiResponse<Any?>
    @POST("reportActivate") suspend fun reportActivate(@Body map: HashMap<String, String>): ApiResponse<Any?>
    @POST("reportStay") suspend fun reportStay(@Body map: HashMap<String, String>): ApiResponse<Any?>
    @POST("reportKeyBehavior") suspend fun reportKeyBehavior(@Body map: HashMap<String, String>): ApiResponse<Any?>
}
