/*
 * Decides, for each ad type, whether a local load may go ahead by cycling through a stored pattern
 * string in which '1' allows a load. The four patterns are persisted through property delegates
 * whose provider objects all hand back the one shared cache store. Each check reads its pattern
 * and takes the next value of that type's in-memory counter modulo the pattern length. Counters
 * restart at zero in each process, and an empty pattern always allows the load.
 */
package com.telrovia.android.mc.repository.localcache

import androidx.annotation.Keep
import androidx.annotation.RestrictTo
import app.cache.property.CacheProperties
import app.cache.property.CacheStore
import app.log.AdLog
import java.util.concurrent.atomic.AtomicInteger

@Keep
object AdLoopPlayCache {
    /**
     * Created on first access; every provider returns this instance, so all four patterns live in
     * one store.
     */
    internal val cache: CacheStore<String> by lazy { MmkvCacheFactory() }

    /**
     * One counter per ad type, kept only in memory, so each cycle restarts from the pattern's
     * first character.
     */
    private val feedLoadCount = AtomicInteger(0)
    private val rewardLoadCount = AtomicInteger(0)
    private val splashLoadCount = AtomicInteger(0)
    private val insertLoadCount = AtomicInteger(0)

    /**
     * Returns the value before incrementing, so the first check reads index 0.
     */
    private fun getAndIncrementFeedLoadCount(): Int {
        return feedLoadCount.getAndIncrement()
    }

    private fun getAndIncrementInsertLoadCount(): Int {
        return insertLoadCount.getAndIncrement()
    }

    private fun getAndIncrementRewardLoadCount(): Int {
        return rewardLoadCount.getAndIncrement()
    }

    private fun getAndIncrementSplashLoadCount(): Int {
        return splashLoadCount.getAndIncrement()
    }

    /**
     * Example: with pattern "110", successive calls return true, true, false, true, true, false.
     */
    fun canLoadLocalFeed(): Boolean {
        if (feedLoopPlay.isEmpty()) {
            return true
        }

        // After the counter wraps past Int.MAX_VALUE it turns negative, and a negative remainder
        // would be an invalid index, so such values fall back to 0.
        val index = (getAndIncrementFeedLoadCount()
            .takeIf { it >= 0 } ?: 0) % feedLoopPlay.length
        AdLog.d(
            "CJAdSdk.AdLoad.Feed",
            "check canLoadLocalFeed, feedLoopPlay $feedLoopPlay , index $index , value ${feedLoopPlay[index]}"
        )
        // Only the character '1' allows the load; '0' or any other character refuses it.
        return feedLoopPlay[index].equals('1')
    }

    fun canLoadLocalInsert(): Boolean {
        if (insertLoopPlay.isEmpty()) {
            return true
        }

        val index = (getAndIncrementInsertLoadCount()
            .takeIf { it >= 0 } ?: 0) % insertLoopPlay.length
        AdLog.d(
            "CJAdSdk.AdLoad.Reward",
            "check canLoadLocalInsert, insertLoopPlay $insertLoopPlay , index $index , value ${insertLoopPlay[index]}"
        )
        return insertLoopPlay[index].equals('1')
    }

    fun canLoadLocalReward(): Boolean {
        if (videoLoopPlay.isEmpty()) {
            return true
        }

        val index = (getAndIncrementRewardLoadCount()
            .takeIf { it >= 0 } ?: 0) % videoLoopPlay.length

        AdLog.d(
            "CJAdSdk.AdLoad.Reward",
            "check canLoadLocalReward, videoLoopPlay $videoLoopPlay , index $index , value ${videoLoopPlay[index]}"
        )
        return videoLoopPlay[index].equals('1')
    }

    fun canLoadLocalSplash(): Boolean {
        if (splashLoopPlay.isEmpty()) {
            return true
        }

        val index = (getAndIncrementSplashLoadCount()
            .takeIf { it >= 0 } ?: 0) % splashLoopPlay.length
        AdLog.d(
            "CJAdSdk.AdLoad.Reward",
            "check canLoadLocalSplash, splashLoopPlay $splashLoopPlay , index $index , value ${splashLoopPlay[index]}"
        )
        return splashLoopPlay[index].equals('1')
    }

    //激励视频
    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var videoLoopPlay: String by (CacheProperties.objectCacheFactory(VideoCacheProvider))

    //信息流
    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var feedLoopPlay: String by (CacheProperties.objectCacheFactory(FeedCacheProvider))

    //开屏
    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var splashLoopPlay: String by (CacheProperties.objectCacheFactory(SplashCacheProvider))

    //全屏广告
    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var insertLoopPlay: String by (CacheProperties.objectCacheFactory(InsertCacheProvider))
}
