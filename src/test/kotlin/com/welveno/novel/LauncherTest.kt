/*
 * Runs the launch walk-through in StartExample and checks that it stops on MainActivity, with the
 * final activity's class named in the failure message.
 */
package com.welveno.novel

import com.welveno.novel.ui.main.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LauncherTest {
    @Test
    fun launcherOpensTheMainScreen() {
        val screen = StartExample.launch()
        assertTrue("ended on ${screen.javaClass.name}", screen is MainActivity)
    }
}
