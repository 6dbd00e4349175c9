package util

import android.app.Activity
import android.app.AlertDialog

/** Tells the user the gold just gained; closing it runs [onClose]. */
object PointsDialog {
    fun show(activity: Activity, points: Int, onClose: () -> Unit) {
        AlertDialog.Builder(activity).setMessage("恭喜获得${points}金币").setPositiveButton("好的", null)
            .setOnDismissListener { onClose() }.show()
    }
}
