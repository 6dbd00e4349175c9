package ad.core

import android.os.Looper
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Runs the main looper, letting [step] of clock time pass each round, until [done] holds; the ad code waits on the
 * local server (real threads) and on its own timers.
 */
fun waitFor(step: Duration = Duration.ZERO, done: () -> Boolean) {
    val end = System.currentTimeMillis() + 15_000
    val looper = shadowOf(Looper.getMainLooper())
    while (true) {
        looper.idle()
        if (done()) return
        assertTrue("timed out", System.currentTimeMillis() < end)
        Thread.sleep(20)
        looper.idleFor(step)
    }
}

/**
 * Black mode on or off. Set through a change, as the cache's flow is seeded once per JVM while earlier tests may
 * have pointed MMKV at another app's files.
 */
fun blackMode(on: Boolean) {
    com.telrovia.android.mc.repository.localcache.AdConfigCache.isBlack = if (on) "0" else "1"
    com.telrovia.android.mc.repository.localcache.AdConfigCache.isBlack = if (on) "1" else "0"
}

/** The ad reports the local server has taken, from the [since]-th on. */
fun adReports(since: Int = 0) = synchronized(server.LocalServer) { server.LocalServer.adReports.drop(since) }
