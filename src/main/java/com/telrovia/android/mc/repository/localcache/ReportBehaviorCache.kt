/*
 * Stores integer ad-reporting settings in a dedicated MMKV store and decides whether the
 * activation report may be sent. Each property reads and writes through one lazily opened store.
 * canReportActive compares the stored plan and thresholds with counters kept in AdLocalCache. dump
 * renders every stored value as one line for logging.
 */
package com.telrovia.android.mc.repository.localcache

import androidx.annotation.Keep
import androidx.annotation.RestrictTo
import app.cache.property.CacheStore
import app.cache.property.MmkvCacheStore
import app.cache.property.CacheProperties.intCacheFactory
import app.util.lazyValue
import cache.MmkvInit
import com.tencent.mmkv.MMKV

/**
 * MMKV ID of the store; changing it points every property at a different store, which starts
 * empty.
 */
const val REPORT_BEHAVIOR_NAME = "reportBehavior"

@Keep
object ReportBehaviorCache {
    /**
     * The store opens on first property access, and MmkvInit.initializer is evaluated just before
     * mmkvWithID is called.
     */
    private val cache: CacheStore<String> by lazyValue {
        MmkvInit.initializer
        MmkvCacheStore(MMKV.mmkvWithID(REPORT_BEHAVIOR_NAME))
    }

    /*
     * 达量记录
     */
    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var cpmComplete by intCacheFactory { cache }

    /*
     * 激活方案：2 时需累计 cpm 达到 delayActivateCpm，4 时按广告数判断
     */
    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var activatePlan by intCacheFactory { cache }

    /*
     * 延后上报激活的cpm成本
     */
    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var delayActivateCpm by intCacheFactory { cache }

    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var lowSplashCpmFilter by intCacheFactory { cache }

    /*
     * 方案 4 最高广告数
     */
    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var topAdCount by intCacheFactory { cache }

    /*
     * 方案 4 广告收益数
     */
    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var adValueCount by intCacheFactory { cache }

    /*
     * 开屏广告均价
     */
    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var splashCpmValue by intCacheFactory { cache }

    /*
     * 激励视频广告均价
     */
    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var videoCpmValue by intCacheFactory { cache }

    /*
     * 插屏广告均价
     */
    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var insertCpmValue by intCacheFactory { cache }

    /*
     * 信息流广告均价
     */
    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var feedCpmValue by intCacheFactory { cache }

    /**
     * Returns false once activation is reported. Plan 2 requires totalCpm to reach
     * delayActivateCpm. Plan 4 requires at least one ad, no more than topAdCount ads, and at least
     * adValueCount valued ads. Any other plan passes straight through. For example, with plan 4,
     * topAdCount 5 and adValueCount 2, counts of 3 and 2 give true, while a count of 6 gives
     * false.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    fun canReportActive(): Boolean {
        // 已报告直接返回
        if (AdLocalCache.activeReported) return false
        // 方案2
        if (activatePlan == 2 && AdLocalCache.totalCpm < delayActivateCpm) return false
        // 方案4
        if (activatePlan == 4) {
            if (AdLocalCache.currentTotalAdCount == 0) return false
            // This is an upper bound, so once the ad count exceeds topAdCount, plan 4 keeps
            // returning false.
            if (AdLocalCache.currentTotalAdCount > topAdCount) return false
            if (AdLocalCache.currentAdValueCount < adValueCount) return false
        }
        return true
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    fun dump(): String {
        val sb = StringBuilder()
        // Fields appear in declaration order as comma-separated name:value pairs.
        sb.append("cpmComplete:").append(cpmComplete)
            .append(",activatePlan:").append(activatePlan)
            .append(",delayActivateCpm:").append(delayActivateCpm)
            .append(",lowSplashCpmFilter:").append(lowSplashCpmFilter)
            .append(",topAdCount:").append(topAdCount)
            .append(",adValueCount:").append(adValueCount)
            .append(",splashCpmValue:").append(splashCpmValue)
            .append(",videoCpmValue:").append(videoCpmValue)
            .append(",insertCpmValue:").append(insertCpmValue)
            .append(",feedCpmValue:").append(feedCpmValue)
        return sb.toString()
    }
}
