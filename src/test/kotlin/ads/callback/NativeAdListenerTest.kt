/*
 * Checks that NativeAdListener turns an ad's exposure into exactly one SparseArray event for its
 * session's eventHandler, and passes a click only to the session's clickHandler.
 */
package ads.callback

import android.util.SparseArray
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NativeAdListenerTest {
    @Test
    fun anExposureGoesToTheSessionsEventHandlerAndAClickToItsClickHandler() {
        val events = mutableListOf<SparseArray<Any>>()
        var clicks = 0
        val session = AdSession().apply {
            eventHandler = java.util.function.Function { events += it }
            clickHandler = Runnable { clicks++ }
        }
        NativeAdListener(session).run {
            onADExposed()
            onADClicked()
        }
        // The exact keys and values are fixed here, so any change to what the listener puts in the
        // event fails this check.
        assertEquals(60009, events.single()[-99999987])
        assertEquals(Void::class.java, events.single()[-99999985])
        assertEquals(1, clicks)
    }
}
