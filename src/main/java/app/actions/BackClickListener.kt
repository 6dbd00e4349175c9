package app.actions

import android.app.Activity
import android.view.View

/** A screen's back button: closes [activity]; [type] only tells the callers apart. */
class BackClickListener(private val activity: Activity, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View) = activity.finish()
}
