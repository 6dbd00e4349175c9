package util

import android.app.Activity
import android.content.Intent
import com.welveno.novel.ui.main.MainActivity

/** "精选阅读": back to the main screen's shelf to pick a book. */
object LeadGoReadUtils {
    fun open(activity: Activity) {
        activity.startActivity(Intent(activity, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
    }
}
