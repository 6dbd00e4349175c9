package util

import android.app.Activity

object ActivityHelper {
    /** The coin screen's back arrow (ClickDispatcher type 2), as types 1, 3 and 5 close theirs. */
    fun open(activity: Activity) = activity.finish()
}
