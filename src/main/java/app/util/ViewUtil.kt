package app.util

import android.view.View
import android.view.ViewGroup

object ViewUtil {
    /** Takes the view out of its parent, if it has one. */
    fun detach(view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
    }
}
