/*
 * Checks the delegates that back the app's settings: values written through them must survive a
 * simulated process restart, keys never written must read their defaults, and observable ones must
 * call back only when the value changes. Before each test, startApp rebuilds the process state. It
 * resets Robolectric's context shadows, creates and attaches a new NovelApplication, initialises
 * MMKV and zeroes the in-memory feed counter of AdLoopPlayCache through reflection. The first test
 * calls startApp again partway through, to stand for the restart.
 */
package com.telrovia.android.mc.repository.localcache

import android.content.Context
import android.content.ContextWrapper
import app.cache.property.CacheProperties
import app.cache.property.FloatCacheFactoryFn
import com.telrovia.android.mc.repository.model.AdConfigBean
import com.tencent.mmkv.MMKV
import com.welveno.novel.NovelApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowContextImpl
import store.defaultCacheStore

@RunWith(RobolectricTestRunner::class)
class LocalCacheTest {

    // The one float setting and the callbacks of an observable bool, through the app's factories
    private var ratio: Float by FloatCacheFactoryFn { defaultCacheStore }
    private val changes = mutableListOf<Boolean>()
    /**
     * The callback appends each new value to changes, which the observable test compares in order.
     */
    private var watched: Boolean by CacheProperties.observableBoolCacheFactory(false, { changes += it }) { defaultCacheStore }

    /**
     * A process start: SharedPreferences are read from disk again, a new Application runs over the same
     * data directory, and MMKV is set up with it as MmkvInit does once per process.
     */
    @Before
    fun startApp() {
        ShadowContextImpl.reset()
        val app = NovelApplication()
        // attachBaseContext is protected on ContextWrapper, so reflection is the way to give the
        // new Application the running app's base context.
        ContextWrapper::class.java.getDeclaredMethod("attachBaseContext", Context::class.java)
            .apply { isAccessible = true }
            .invoke(app, RuntimeEnvironment.getApplication().baseContext)
        app.onCreate()
        MMKV.initialize(app)
        // The loop counters live in memory, so they restart too (the ad tests in this JVM have moved them).
        (AdLoopPlayCache::class.java.getDeclaredField("feedLoadCount").apply { isAccessible = true }
            .get(AdLoopPlayCache) as java.util.concurrent.atomic.AtomicInteger).set(0)
    }

    @Test
    fun settingsWrittenThroughEachDelegateReadBackAfterARestart() {
        AdLocalCache.registerTime = 1_700_000_000_000L
        AdLocalCache.oaid = "oaid-1"
        AdLocalCache.totalCpm = 42
        AdLocalCache.activeReported = true
        AdLocalCache.isPrivacyAgree = true
        AdLocalCache.lastDeviceBody = "{\"os\":\"android\"}"
        // save writes the bean's fields into AdConfigCache, where the checks below read them back.
        AdConfigBean(isCompliant = true, compliantAdInit = true, businessId = "b-7", blackType = "2").save()
        AdLoopPlayCache.feedLoopPlay = "101"
        ReportBehaviorCache.activatePlan = 4
        ratio = 0.5f

        // Everything after this call reads values from the restarted process state.
        startApp()

        assertEquals(1_700_000_000_000L, AdLocalCache.registerTime)
        assertEquals("oaid-1", AdLocalCache.oaid)
        assertEquals(42, AdLocalCache.totalCpm)
        assertTrue(AdLocalCache.activeReported)
        assertTrue(AdLocalCache.isPrivacyAgree)
        assertEquals("{\"os\":\"android\"}", AdLocalCache.lastDeviceBody)
        assertTrue(AdConfigCache.isCompliant)
        assertTrue(AdConfigCache.compliantAdInit)
        assertEquals("b-7", AdConfigCache.businessId)
        assertEquals("2", AdConfigCache.blackType)
        assertEquals("101", AdLoopPlayCache.feedLoopPlay)
        assertEquals(4, ReportBehaviorCache.activatePlan)
        assertEquals(0.5f, ratio)
    }

    @Test
    fun unsetSettingsReadTheirDefaults() {
        // Defaults differ from key to key: isBlack reads "-1", lastDeviceBody reads null, and the
        // other strings read empty.
        assertEquals(0L, AdLocalCache.registerTime)
        assertEquals("", AdLocalCache.oaid)
        assertEquals(0, AdLocalCache.totalCpm)
        assertFalse(AdLocalCache.activeReported)
        assertFalse(AdLocalCache.isPrivacyAgree)
        assertNull(AdLocalCache.lastDeviceBody)
        assertEquals("-1", AdConfigCache.isBlack)
        assertFalse(AdConfigCache.compliantAdInit)
        assertEquals("", AdConfigCache.blackType)
        assertEquals("", AdLoopPlayCache.insertLoopPlay)
        // With an empty insert pattern, a local insert ad is allowed.
        assertTrue(AdLoopPlayCache.canLoadLocalInsert())
        assertEquals(0f, ratio)
    }

    @Test
    fun aLaterWriteReplacesTheStoredValue() {
        // Each += reads the stored value and writes the sum back: 0 + 60 = 60, then 60 + 45 = 105.
        AdLocalCache.totalCpm += 60
        AdLocalCache.totalCpm += 45
        AdLocalCache.oaid = "a"
        AdLocalCache.oaid = "b"
        AdLocalCache.lastDeviceBody = "x"
        // Writing null reads back as null, not as the earlier "x".
        AdLocalCache.lastDeviceBody = null

        assertEquals(105, AdLocalCache.totalCpm)
        assertEquals("b", AdLocalCache.oaid)
        assertNull(AdLocalCache.lastDeviceBody)
    }

    @Test
    fun observableSettingsCallBackOnlyOnChange() {
        // The first write equals the default false, so it fires no callback; true fires one, the
        // repeated true fires none, and false fires one, which gives [true, false].
        watched = false
        watched = true
        watched = true
        watched = false
        assertEquals(listOf(true, false), changes)

        AdLocalCache.isPrivacyAgree = true
        // The flows pick up the new value as soon as it is written.
        assertTrue(AdLocalCache.privacyAgreeFlow.value)
        AdConfigBean(businessId = "b-9").save()
        assertEquals("b-9", AdConfigCache.businessIdFlow.value)
    }

    @Test
    fun aLoopPatternAllowsALocalAdOnlyInItsOneSlots() {
        AdLoopPlayCache.feedLoopPlay = "101"
        // Successive calls walk the pattern "101" and wrap around: 1, 0, 1, then 1 again, which
        // gives true, false, true, true; this relies on startApp zeroing the counter first.
        assertEquals(listOf(true, false, true, true), List(4) { AdLoopPlayCache.canLoadLocalFeed() })
    }
}
