package click

import android.os.SystemClock
import android.view.View

object ClickUtils {

    /** Sets [action] as the click of [view]; a tap less than [interval] ms after the last one it ran for is dropped. */
    fun throttleClick(interval: Long, view: View, action: () -> Unit) =
        throttleClick(interval, view, View.OnClickListener { action() })

    fun throttleClick(interval: Long, view: View, listener: View.OnClickListener) {
        var last = -interval
        view.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (now - last >= interval) {
                last = now
                listener.onClick(it)
            }
        }
    }
}
