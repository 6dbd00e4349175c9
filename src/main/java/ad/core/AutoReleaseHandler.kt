/*
 * Called with an Activity when its auto-release fires, and removes that Activity's entry from
 * AdLoaders.autoReleaseMap.
 */
package ad.core

import android.app.Activity
import app.log.AdLog

/**
 * 自动释放回调。
 * 被调用时从 autoReleaseMap 中移除该 Activity 的记录。
 */
internal object AutoReleaseHandler : (Activity) -> Unit {
    override fun invoke(host: Activity) {
        AdLog.log("CJAdSdk.AdAutoRelease", host.javaClass.name + " onRelease called, remove from autoReleaseMap")
        // Once removed, the next local feed load creates a fresh AdAutoRelease.
        AdLoaders.autoReleaseMap.remove(host)
    }
}
