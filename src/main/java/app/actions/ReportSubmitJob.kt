/*
 * Sends a report built from the cached user's token, the reason field's text and the text of the
 * selected type view. If UserCache has no user, one is first restored from the JSON stored in
 * shared preferences. A 200 code shows a success toast and closes the screen, any other code shows
 * the server's message, and an exception is only printed.
 */
package app.actions

import android.content.Context.MODE_PRIVATE
import com.welveno.novel.bean.UserBean
import com.welveno.novel.net.getApi
import com.welveno.novel.ui.activity.ReportActivity
import com.google.gson.Gson
import user.UserCache

/**
 * 提交举报：带上用户 token、举报理由和所选的举报类型
 */
internal class ReportSubmitJob(val context: ReportActivity) {

    suspend fun run() {
        runCatching {
            val api = getApi()
            if (UserCache.userBean == null) {
                val prefs = context.getSharedPreferences("user_info_bean_json", MODE_PRIVATE)
                val userJson = prefs.getString("user_info_bean_json", "")
                if (!userJson.isNullOrEmpty()) {
                    // Restoring into UserCache lets later calls skip this preferences read.
                    UserCache.userBean = Gson().fromJson(
                        userJson,
                        UserCache.UserBeanTypeToken().type
                    )
                }
            }
            val user = UserCache.userBean ?: UserBean()
            val token = user?.token
            val reason = context.binding.reason.text.toString()
            // titleView is set by ScreenClickListener type 3 when a type view becomes selected.
            val typeText = context.titleView!!.text.toString()
            val params = hashMapOf(
                "token" to token,
                "reason" to reason,
                "typeText" to typeText
            )
            api.accusation(params)
        }.onSuccess { response ->
            if (response.code == 200) {
                context.showToast("举报成功~")
                context.finish()
            } else {
                context.showToast(response.msg)
            }
        }.onFailure {
            it.printStackTrace()
        }
    }
}
