package a6

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.telrovia.android.mc.activity.AdWebViewActivity

/** Where a tap on a house ad leads: jump type "1" opens the page in the app, any other type hands the link on. */
object AdLink {
    fun jump(activity: Activity, jumpType: String, jumpUrl: String) {
        val intent = if (jumpType == "1") Intent(activity, AdWebViewActivity::class.java).putExtra("url", jumpUrl)
        else Intent(Intent.ACTION_VIEW, Uri.parse(jumpUrl))
        activity.startActivity(intent)
    }
}
