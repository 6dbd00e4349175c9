/*
 * Shows CreateGroupDialog over a real MainActivity and taps its confirm button through the
 * dialog's own content view. It checks the toast for empty input, that the name is trimmed, and
 * the two-second guard against repeated taps.
 */
package app.dialog

import android.os.Looper
import android.widget.EditText
import com.czxsxkkykj.xkkykjczxs.R
import com.welveno.novel.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CreateGroupDialogTest {

    @Test
    fun confirmWantsANameAndIgnoresTapsWithinTwoSeconds() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val names = mutableListOf<String>()
        val dialog = CreateGroupDialog(activity).apply { actionListener = { names += it } }
        dialog.mDialog.show()
        val view = dialog.mDialog.getContentView()!!
        val sure = view.findViewById<android.view.View>(R.id.stv_sure)!!

        // With nothing typed the tap only shows the toast; no name reaches actionListener, as the
        // later list of names shows.
        sure.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("请输入文字", ShadowToast.getTextOfLatestToast())

        // The spaces around the name are trimmed before it is passed on.
        view.findViewById<EditText>(R.id.et_input_group)!!.setText("  我的书架 ")
        ShadowSystemClock.advanceBy(Duration.ofMillis(2000))
        sure.performClick()
        // The guard counts from the last tap that got through. The empty tap is at 0 ms and the
        // accepted one at 2000. The one at 3999 is ignored, and the one at 4000 is accepted,
        // exactly 2000 ms after the last accepted tap.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1999))
        sure.performClick()
        assertEquals(listOf("我的书架"), names)

        ShadowSystemClock.advanceBy(Duration.ofMillis(1))
        sure.performClick()
        assertEquals(listOf("我的书架", "我的书架"), names)
    }
}
