/*
 * Drives the splash launcher activity under Robolectric against the local server and checks where
 * it leads: the consent dialog on a first run, the house splash with its skip button and tappable
 * image, and the network splash when blackMode is off. Each test builds the activity, waits until
 * a splash view appears in the first child of the content view, then reads the activity's started
 * intents and the ad report log. The @After hook turns blackMode back on, because one test
 * switches it off.
 */
package com.telrovia.android.mc.core.splash

import ad.core.adReports
import ad.core.blackMode
import ad.core.waitFor
import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.czxsxkkykj.xkkykjczxs.R
import com.telrovia.android.mc.activity.AdWebViewActivity
import com.telrovia.android.mc.repository.localcache.AdLocalCache
import com.welveno.novel.net.baseUrl
import com.welveno.novel.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.LocalServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashAdLauncherTest {

    /** The activities it started, most recent first. */
    private fun started(activity: Activity) = generateSequence { shadowOf(activity).nextStartedActivity?.component?.className }.toList()

    /** A later run: consent is stored, so the launcher goes straight to its splash ad. */
    private fun launchAfterConsent(): Pair<SplashAdLauncherActivity, ViewGroup> {
        baseUrl = LocalServer.start()
        // Written false and then true, so that storing true is a change even if an earlier test
        // left it true; the first-run test below does the same in reverse.
        AdLocalCache.isPrivacyAgree = false
        AdLocalCache.isPrivacyAgree = true
        val launcher = Robolectric.buildActivity(SplashAdLauncherActivity::class.java).setup().get()
        val container = launcher.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        // The launcher adds its splash view to this container after it starts, so its presence
        // marks that the splash is up.
        waitFor { container.childCount > 0 }
        return launcher to container
    }

    @After
    fun houseAdsAgain() {
        blackMode(true)
    }

    @Test
    fun firstRunAsksConsentThenShowsAHouseSplashThenTheMainScreen() {
        baseUrl = LocalServer.start()
        // The current size of the report log is kept so that the later wait passes it to adReports
        // and checks only reports from this run.
        val reports = adReports().size
        // A first run: no consent stored (set twice, as the cache's flow outlives earlier tests in this JVM)
        AdLocalCache.isPrivacyAgree = true
        AdLocalCache.isPrivacyAgree = false
        val launcher = Robolectric.buildActivity(SplashAdLauncherActivity::class.java).setup().get()
        val container = launcher.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup

        // Without an answer nothing goes on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals(0, container.childCount)
        assertNull(shadowOf(launcher).nextStartedActivity)

        // Agreeing is the step that stores consent and lets the splash load.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { container.childCount > 0 }
        assertTrue(AdLocalCache.isPrivacyAgree)
        assertNotNull(container.findViewById(R.id.tv_skip))
        waitFor { "reportAdEvent 1 2" in adReports(reports) }

        // The house splash counts down its 5 seconds, then the main screen opens.
        assertNull(shadowOf(launcher).nextStartedActivity)
        waitFor(Duration.ofSeconds(1)) { launcher.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(launcher).nextStartedActivity.component!!.className)
    }

    @Test
    fun skippingTheHouseSplashOpensTheMainScreen() {
        val (launcher, container) = launchAfterConsent()
        container.findViewById<View>(R.id.tv_skip)!!.performClick()
        assertEquals(listOf(MainActivity::class.java.name), started(launcher))
    }

    @Test
    fun aTapOnTheHouseSplashOpensItsPageOverTheMainScreen() {
        val (launcher, container) = launchAfterConsent()
        container.findViewById<View>(R.id.iv2)!!.performClick()
        assertEquals(listOf(AdWebViewActivity::class.java.name, MainActivity::class.java.name), started(launcher))
    }

    @Test
    fun offTheBlacklistTheSplashIsTheNetworksAdWhichReportsItsCpm() {
        blackMode(false)
        val reports = adReports().size
        val (launcher, container) = launchAfterConsent()
        (container.getChildAt(0).tag as CSJSplashAd).close()
        assertEquals(listOf(MainActivity::class.java.name), started(launcher))
        waitFor { "reportCpm 1" in adReports(reports) }
    }
}
