package x3

import android.app.Activity
import android.app.Dialog
import com.welveno.novel.net.api
import toast.ToastUtils
import user.UserCache

/** The reading preference (1 male, 2 female channel) stored on the server for the signed-in user; the dialog closes once stored. */
suspend fun setSex(activity: Activity, like: Int, dialog: Dialog) {
    val res = runCatching { api.setReadingLike(mapOf("token" to UserCache.getUser(activity).token, "like" to "$like")) }.getOrNull()
    if (res?.code == 200) {
        UserCache.saveLikeType(like)
        ToastUtils.show("设置成功")
        dialog.dismiss()
    } else {
        ToastUtils.show(res?.msg ?: "请求失败，请检查网络")
    }
}
