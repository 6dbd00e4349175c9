/*
 * Robolectric tests that load each ad kind through AdLoaders, or through the reward loaders
 * directly, on one set-up activity whose requests go to the local server. The shown and finished
 * counters record the callbacks, and reports counts only the report calls made since the test
 * began. Each test starts in black mode with empty loop patterns. Black mode and the business id
 * are put back afterward, so a test that turns black mode off still leaves house ads for the next
 * test.
 */
package ad.core

import ads.interstitial.WrappedVideoAd
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.czxsxkkykj.xkkykjczxs.R
import com.telrovia.android.mc.activity.AdWebViewActivity
import com.telrovia.android.mc.activity.LocalInsertAdActivity
import com.telrovia.android.mc.core.reward.RewardVideoAdLoader
import com.telrovia.android.mc.core.reward.RewardVideoRenderer
import com.telrovia.android.mc.repository.localcache.AdConfigCache
import com.telrovia.android.mc.repository.localcache.AdLoopPlayCache
import com.welveno.novel.net.baseUrl
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import reward.LocalRewardAdLoader
import reward.LocalRewardRenderer
import server.LocalServer
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger

/** Each ad kind, house (black mode, as the local server answers) and network (the SDK stand-ins), through AdLoaders. */
@RunWith(RobolectricTestRunner::class)
class AdLoadersTest {

    /**
     * setup() brings the activity to the resumed state, so its content view exists for the tests
     * to add containers to.
     */
    private val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
    private val host: Activity = controller.get()
    private val content get() = host.findViewById<ViewGroup>(android.R.id.content)!!
    private var shown = 0
    private var finished = 0

    /**
     * Taken when JUnit creates the instance for each test, so reports counts only the calls made
     * during that test.
     */
    private val before = adReports().size

    /**
     * Counts the report entries after the starting index that equal call, such as "reportAdEvent 2
     * 2".
     */
    private fun reports(call: String) = adReports(before).count { it == call }

    /**
     * Lists root and every descendant depth first, with each parent ahead of its children.
     */
    private fun views(root: View = content): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Returns the first TextView whose text contains s, and throws NoSuchElementException if none
     * matches.
     */
    private fun text(s: String) = views().filterIsInstance<TextView>().first { it.text.contains(s) }

    /** The stand-in SDK's "Ad" view on screen, and the ad it belongs to. */
    private inline fun <reified T> networkAd() = views().first { it.tag is T }.tag as T

    @Before
    fun start() {
        // The server address is set before init, so the SDK's requests go to the local server.
        baseUrl = LocalServer.start()
        runBlocking { AdSdk.init() }
        blackMode(true)
        // Empty loop patterns keep the loop test's patterns from reaching other tests.
        AdLoopPlayCache.insertLoopPlay = ""
        AdLoopPlayCache.videoLoopPlay = ""
    }

    @After
    fun houseAdsAgain() {
        blackMode(true)
        AdConfigCache.businessId = ""
    }

    @Test
    fun aHouseInterstitialOpensItsScreenWhoseCloseEndsTheAd() {
        AdLoaders.loadInterstitialAd(host, { shown++ }, { finished++ }, {})
        // peek leaves the started intent in place, and nextStartedActivity then takes it.
        waitFor { shadowOf(host).peekNextStartedActivity() != null }
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(LocalInsertAdActivity::class.java.name, intent.component!!.className)
        assertEquals(1, shown)
        waitFor { reports("reportAdEvent 2 2") > 0 }

        // Robolectric does not launch started activities, so the ad screen is built from the
        // captured intent.
        val screen = Robolectric.buildActivity(LocalInsertAdActivity::class.java, intent).setup()
        val image = screen.get().findViewById<ViewGroup>(android.R.id.content)!!.let { views(it) }.first { it is ImageView }
        image.performClick()
        val page = Robolectric.buildActivity(AdWebViewActivity::class.java, shadowOf(screen.get()).nextStartedActivity).setup().get()
        assertEquals(AdWebViewActivity::class.java.name, page.intent.component!!.className)
        // Closing the web page does not end the ad; finished counts once, and only after the ad
        // screen closes and is destroyed.
        views(page.window.decorView).first { it is TextView && it.text == "关闭" }.performClick()
        assertTrue(page.isFinishing)
        views(screen.get().window.decorView).first { it is TextView && it.text == "关闭" }.performClick()
        assertTrue(screen.get().isFinishing)
        screen.destroy()
        assertEquals(1, finished)
    }

    @Test
    fun aNetworkInterstitialReportsItsLoadShowAndCpmShowsTheBadgeAndCloses() {
        // With black mode off and a business id set, the load takes the network path.
        blackMode(false)
        AdConfigCache.businessId = "b-1"
        var ad: AdKeyed? = null
        AdLoaders.loadInterstitialAd(host, { shown++ }, { finished++ }, { ad = it })
        waitFor { shown == 1 }
        // The bid badge is on screen while the ad shows and is gone after it closes.
        assertTrue(views().any { it.id == R.id.id_bid_float_view })
        waitFor { reports("reportAdEvent 2 1") > 0 && reports("reportCpm 2") > 0 && reports("reportAdEvent 2 2") > 0 }

        (ad as WrappedVideoAd).ad.close()
        waitFor { finished == 1 }
        assertFalse(views().any { it.id == R.id.id_bid_float_view })
    }

    @Test
    fun aHouseFeedAdShowsInItsContainerClosesAndIsReleasedWithItsScreen() {
        val container = FrameLayout(host).also { content.addView(it) }
        AdLoaders.loadFeedAd(host, container, onAdShown = { _, _, _ -> shown++ }, onAdFinished = { finished++ })
        waitFor(Duration.ofMillis(100)) { shown == 1 }
        assertTrue(text(" · ").isShown)
        // The host stays in autoReleaseMap while the ad lives, and destroying the activity removes
        // it.
        assertTrue(AdLoaders.autoReleaseMap.containsKey(host))
        waitFor { reports("reportAdEvent 4 2") > 0 }

        // One click on the close icon ends the ad once and hides the container.
        container.findViewById<View>(R.id.iv_close)!!.performClick()
        assertEquals(1, finished)
        assertEquals(View.GONE, container.visibility)
        controller.destroy()
        assertFalse(AdLoaders.autoReleaseMap.containsKey(host))
    }

    @Test
    fun aHouseFeedAdWhoseImagesFailToLoadShowsNothingAndCrashesNothing() {
        // The feed route is wrapped to count its calls and to point both images at none.png; the
        // original route is restored in finally.
        val feed = LocalServer.routes["getRandomFeed"]!!
        val served = AtomicInteger()
        LocalServer.routes["getRandomFeed"] = { c ->
            served.incrementAndGet()
            (feed(c) as Map<*, *>) + mapOf("topUrl" to "${baseUrl}none.png", "url" to "${baseUrl}none.png")
        }
        val thread = Thread.currentThread()
        val handler = thread.uncaughtExceptionHandler
        val crashes = mutableListOf<Throwable>()
        // Uncaught exceptions on the test thread are collected into crashes, so any crash from the
        // failed image loads shows up in the assertion.
        thread.setUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            AdLoaders.loadFeedAd(host, FrameLayout(host).also { content.addView(it) }, onAdShown = { _, _, _ -> shown++ })
            waitFor { served.get() == 1 }
            // After the feed is served, two more seconds pass before the test checks that nothing
            // crashed or showed.
            val end = System.currentTimeMillis() + 2000
            waitFor(Duration.ofMillis(100)) { System.currentTimeMillis() > end }
            assertEquals(listOf<Throwable>(), crashes)
            assertEquals(0, shown)
        } finally {
            thread.uncaughtExceptionHandler = handler
            LocalServer.routes["getRandomFeed"] = feed
        }
    }

    @Test
    fun aNetworkFeedAdPassesOnItsCpmAndClosesThroughTheSdk() {
        blackMode(false)
        val container = FrameLayout(host).also { content.addView(it) }
        var cpm: Pair<String, Int>? = null
        AdLoaders.loadFeedAd(host, container, onAdShown = { _, _, _ -> shown++ }, onAdFinished = { finished++ },
            onCpmCallback = { platform, value -> cpm = platform to value })
        waitFor { shown == 1 }
        // The cpm callback receives the platform name and the value, here "pangle" and 0.
        assertEquals("pangle" to 0, cpm)
        waitFor { reports("reportCpm 4") > 0 }
        // Closing the SDK ad object finishes the ad once and empties the container.
        networkAd<TTNativeExpressAd>().close()
        assertEquals(1, finished)
        assertEquals(0, container.childCount)
    }

    @Test
    fun aHouseRewardVideoGrantsTheRewardAfterItsCountdownThenCloses() {
        var rewarded = 0
        var error: Int? = null
        // The first lambda records an error code, and the second counts rewards.
        val listener = CallbackAdListener({ error = it }, { rewarded++ })
        runBlocking { RewardAdLoader(LocalRewardAdLoader(), host, LocalRewardRenderer(host), listener, { shown++ }, { error = it }).load() }
        val close = text("关闭")
        // The close text is found before the countdown ends; clicking it after the reward hides
        // it, with no error recorded.
        waitFor(Duration.ofSeconds(1)) { rewarded == 1 }
        close.performClick()
        assertFalse(close.isShown)
        assertNull(error)
        waitFor { reports("reportAdEvent 5 2") > 0 }
    }

    @Test
    fun aNetworkRewardVideoGrantsTheRewardBeforeItCloses() {
        val events = mutableListOf<String>()
        val callback = InterstitialAdCallback(host, { events += "shown" }, { events += "rewarded" }, { events += "failed $it" })
        // Launched on AdLoaders.scope rather than with runBlocking, so the test thread stays free
        // to poll and to close the ad.
        AdLoaders.scope.launch {
            runRewardAdLoad(RewardVideoAdLoader(), host, RewardVideoRenderer(host), callback, { events += "skipped" }, { events += "invalid $it" })
        }
        // Exact list matches show that the reward comes only after the close, not when the ad is
        // shown.
        waitFor { events == listOf("shown") }
        networkAd<TTRewardVideoAd>().close()
        waitFor { events == listOf("shown", "rewarded") }
        waitFor { reports("reportAdEvent 5 1") > 0 && reports("reportAdEvent 5 2") > 0 && reports("reportCpm 5") > 0 }
    }

    @Test
    fun houseAdsLoadOnlyOnTheirLoopPatternsOneSlots() {
        // Of two loads on "01", one is skipped (it ends at once, with no screen) and one shows.
        AdLoopPlayCache.insertLoopPlay = "01"
        repeat(2) { AdLoaders.loadInterstitialAd(host, { shown++ }, { finished++ }, {}) }
        waitFor { shown + finished == 2 }
        assertEquals(1, shown)
        assertEquals(1, finished)
        // Exactly one ad screen was started, so the second nextStartedActivity is null.
        assertEquals(LocalInsertAdActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
        assertNull(shadowOf(host).nextStartedActivity)

        // A reward video the pattern skips counts as watched.
        AdLoopPlayCache.videoLoopPlay = "0"
        var earned = false
        // The lambda in the position that took shown++ in the earlier reward test is the one that
        // runs for the skipped video.
        runBlocking { RewardAdLoader(LocalRewardAdLoader(), host, LocalRewardRenderer(host), CallbackAdListener({}, {}), { earned = true }, {}).load() }
        assertTrue(earned)
    }
}
