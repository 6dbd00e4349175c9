/*
 * Keeps ad and device values in a persistent key-value store, with each delegated property reading
 * and writing through one lazily obtained CacheStore. init records a first registration time and
 * the boot moment. The privacy flag's delegate pushes every change into a StateFlow for observers.
 * safelyGetAndroidId reads the system Android ID once and then serves the stored copy.
 */
package com.telrovia.android.mc.repository.localcache

import android.os.SystemClock
import android.provider.Settings
import androidx.annotation.Keep
import androidx.annotation.RestrictTo
import core.appContext
import core.provider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.cache.property.CacheStore
import app.cache.property.CacheProperties.boolCacheFactory
import store.defaultCacheStore
import app.cache.property.CacheProperties.intCacheFactory
import app.cache.property.CacheProperties.longCacheFactory
import app.cache.property.CacheProperties.objectCacheFactory
import app.cache.property.CacheProperties.observableBoolCacheFactory
import app.cache.property.CacheProperties.stringCacheFactory
import kotlin.math.absoluteValue

@Keep
object  AdLocalCache {

    /**
     * Lazy, so defaultCacheStore is not fetched until a property is first read or written.
     */
    private val cache: CacheStore<String> by lazy { defaultCacheStore }

    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var registerTime: Long by longCacheFactory { cache }

    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var oaid: String by objectCacheFactory { cache }

    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var totalCpm: Int by intCacheFactory { cache }

    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var activeReported: Boolean by boolCacheFactory { cache }

    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var reActiveReported: Boolean by boolCacheFactory { cache }

    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var reActiveReportTime: Long by longCacheFactory { cache }

    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var accessCpmReported: Boolean by boolCacheFactory { cache }

    // Every change is also pushed into privacyAgreeFlow
    var isPrivacyAgree: Boolean by observableBoolCacheFactory(false, { updatePrivacyValue(it) }) { cache }

    var androidId: String by objectCacheFactory { cache }
        internal set

    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    internal var sysInfoReported: Boolean by boolCacheFactory { cache }

    /**
     * Seeded from the stored flag when the object initialises; later values come only from the
     * isPrivacyAgree setter callback.
     */
    private val _privacyAgreeFlow = MutableStateFlow(isPrivacyAgree)

    val privacyAgreeFlow: StateFlow<Boolean> = _privacyAgreeFlow.asStateFlow()

    var currentTotalAdCount: Int by intCacheFactory { cache }

    var currentAdValueCount: Int by intCacheFactory { cache }

    var splashAdShowTime: Long by longCacheFactory { cache }

    internal var lastDeviceBody: String? by stringCacheFactory { cache }

    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var deviceStartTime: Long by longCacheFactory { cache }

    var vipDialogShowed: Boolean by boolCacheFactory { cache }

    // Boot moment on the wall clock; stored again only when it drifted by more than 5 seconds
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    private fun ensureDeviceStartTime() {
        // Milliseconds since boot, including deep sleep.
        val bootTime = SystemClock.elapsedRealtimeNanos() / 1_000_000
        // Wall-clock time of boot: now 1,000,000 ms minus 400,000 ms since boot gives 600,000.
        val systemTime = System.currentTimeMillis() - bootTime
        // The 5 s margin absorbs the small gap between the two clock reads, so only a reboot or a
        // clock change larger than that rewrites the value.
        if ((systemTime - deviceStartTime).absoluteValue > 5000) {
            deviceStartTime = systemTime
        }
    }

    private fun ensureRegisterTime() {
        // Zero or negative counts as unset, so only the first init stores a time and later calls
        // keep it.
        if (registerTime <= 0) {
            registerTime = System.currentTimeMillis()
        }
    }

    private fun updatePrivacyValue(value: Boolean) {
        _privacyAgreeFlow.value = value
    }

    fun canShowSplashAd(): Boolean {
        val canShow = System.currentTimeMillis() - splashAdShowTime
        provider().requireConfig.appConfig
        // True unless splashAdShowTime lies in the future.
        return canShow >= 0
    }

    internal fun hasPostDeviceInfo(): Boolean {
        // Both null and an empty body count as not yet posted.
        return !lastDeviceBody.isNullOrEmpty()
    }

    fun init() {
        ensureRegisterTime()
        ensureDeviceStartTime()
    }

    fun safelyGetAndroidId(): String {
        if (androidId.isEmpty()) {
            // Stored through the delegate, so later calls skip the content resolver while the
            // value is non-empty.
            androidId = Settings.Secure.getString(appContext().contentResolver, Settings.Secure.ANDROID_ID)
        }
        return androidId
    }

}
