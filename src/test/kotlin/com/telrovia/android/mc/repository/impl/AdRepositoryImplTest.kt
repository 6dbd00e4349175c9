/*
 * Exercises the ad repository and the report jobs against the local server, checking what each
 * call leaves in the MMKV-backed caches and in the report log. Before each test the base URL
 * points at a started server, and MMKV is initialised before any cache object is read. Report
 * counts are taken before a call and compared after it, so reports from earlier calls are not
 * counted.
 */
package com.telrovia.android.mc.repository.impl

import ad.core.adReports
import ad.core.waitFor
import app.ads.Result
import app.report.ReportHelper.AdPositionInfo
import app.report.reportAppLaunchJob
import app.report.reportCpmJob
import com.telrovia.android.mc.repository.localcache.AdConfigCache
import com.telrovia.android.mc.repository.localcache.AdLocalCache
import com.telrovia.android.mc.repository.localcache.AdLoopPlayCache
import com.telrovia.android.mc.repository.localcache.ReportBehaviorCache
import com.tencent.mmkv.MMKV
import com.welveno.novel.net.baseUrl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.LocalServer

/** The report chain and the ad server's switches, through ApiHolder's AdRepositoryImpl and the local server. */
@RunWith(RobolectricTestRunner::class)
class AdRepositoryImplTest {

    private val api = AdRepositoryImpl()

    /**
     * Only exact matches are counted, so "reportCpm" and "reportCpm 4" are different calls.
     */
    private fun sent(call: String) = adReports().count { it == call }

    @Before
    fun freshInstall() {
        baseUrl = LocalServer.start()
        MMKV.initialize(RuntimeEnvironment.getApplication())
    }

    @Test
    fun theConfigSyncStoresTheSwitchTheLoopPatternsAndTheBlacklist() {
        runBlocking { api.syncConfig() }
        assertEquals("1", AdConfigCache.isBlack)
        assertTrue(AdConfigCache.isBlackFlow.value)
        assertTrue(AdConfigCache.compliantAdInit)
        assertEquals("1", AdConfigCache.blackType)
        assertEquals("1", AdLoopPlayCache.splashLoopPlay)
    }

    @Test
    fun theLaunchReportActivatesOnceAndTheNextDayBringsTheRetentionReport() {
        runBlocking { reportAppLaunchJob("csj") }
        assertEquals(100, ReportBehaviorCache.cpmComplete)
        // The activation flag is set after the launch job's call returns, so the test waits for it
        // rather than asserting it at once.
        waitFor { AdLocalCache.activeReported }
        val activations = sent("reportActivate")
        // After activation, the retention report is scheduled for a later time and is not yet
        // sent.
        assertTrue(AdLocalCache.reActiveReportTime > System.currentTimeMillis())
        assertFalse(AdLocalCache.reActiveReported)

        // Moving the due time to now makes the next launch send the retention report, while
        // activation, already flagged, is not sent again.
        AdLocalCache.reActiveReportTime = System.currentTimeMillis()
        runBlocking { reportAppLaunchJob("csj") }
        waitFor { AdLocalCache.reActiveReported }
        assertEquals(activations, sent("reportActivate"))
    }

    @Test
    fun cpmAddsUpToTheKeyBehaviourReportWhichIsSentOnce() {
        // With the threshold at 100, the first report of 60 stays below it and the second brings
        // the total to 60 + 45 = 105, which crosses it.
        ReportBehaviorCache.cpmComplete = 100
        val access = sent("reportCpmAccess")
        runBlocking { reportCpmJob(60, AdPositionInfo.Interstitial, "pangle", "", "", "") }
        runBlocking { reportCpmJob(45, AdPositionInfo.Interstitial, "pangle", "", "", "") }
        assertEquals(105, AdLocalCache.totalCpm)
        waitFor { AdLocalCache.accessCpmReported }
        runBlocking { reportCpmJob(10, AdPositionInfo.Feed, "pangle", "", "", "") }
        // The test waits for a "reportCpm 4" record before counting, so the count of access
        // reports is taken after the third report.
        waitFor { sent("reportCpm 4") > 0 }
        // The total is now 115, still past the threshold, but the access report was already
        // flagged, so it was sent once only.
        assertEquals(access + 1, sent("reportCpmAccess"))
    }

    @Test
    fun aReportTheServerDoesNotTakeLeavesItsFlagUnset() {
        // Port 1 on loopback refuses connections, so the call fails before any server answers.
        baseUrl = "http://127.0.0.1:1/"
        val result = runBlocking { api.reportActivate() }
        assertEquals(-100, (result as Result.Error).error.code)
        // Because the report failed, the flag stays false and a later launch can still try again.
        assertFalse(AdLocalCache.activeReported)
    }
}
