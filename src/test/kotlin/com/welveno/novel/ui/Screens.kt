package com.welveno.novel.ui

import android.app.Activity
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import com.welveno.novel.bean.UserBean
import com.welveno.novel.net.baseUrl
import com.welveno.novel.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.LocalServer
import user.UserCache
import java.time.Duration

/** Acting on the screens: the local server, a signed-in user, started screens, waiting for the server's answers. */
open class Screens {
    private val opened = mutableListOf<ActivityController<*>>()

    open fun setUp() {
        baseUrl = LocalServer.start()
        UserCache.logout()
    }

    /** Closes the screens the test opened, so that none of them hears a later test's events. */
    fun tearDown() = opened.reversed().forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }

    /** A signed-in account (the sign-in flow has its own test); returns its token. */
    fun signIn(): String = LocalServer.newUser().also {
        UserCache.saveUser(ApplicationProvider.getApplicationContext(), UserBean(token = it, nickname = "读者"))
    }

    fun <A : Activity> open(type: Class<A>, intent: android.content.Intent? = null): A =
        Robolectric.buildActivity(type, intent).also { opened += it }.setup().get()

    /** The screen [from] started, which must be a [type]. */
    fun <A : Activity> next(from: Activity, type: Class<A>): A {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent?.component?.className)
        return open(type, intent)
    }

    /** Opens the main screen's tab [index] and returns its page. */
    @Suppress("UNCHECKED_CAST")
    fun <F : Fragment> tab(index: Int): F {
        val main = open(MainActivity::class.java)
        listOf(main.binding.tabShelf, main.binding.tabStore, main.binding.tabWelfare, main.binding.tabMine)[index].performClick()
        var page: Fragment? = null
        waitFor { page = main.supportFragmentManager.findFragmentByTag("f$index"); page?.isResumed == true }
        return page as F
    }

    /** Runs the main looper until [done] holds; server calls answer on other threads. */
    fun waitFor(millis: Long = 5000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }
}
