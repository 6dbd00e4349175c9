/*
 * Sends an account-unregister request to the server with the current user's token, first reloading
 * the user from its saved JSON if the in-memory cache is empty. If the server reports success, the
 * user is logged out, local data is cleared and the screen closes. Any other response code shows
 * the server's message instead.
 */
package app.actions

import android.content.Context
import android.content.SharedPreferences
import com.welveno.novel.bean.UserBean
import com.welveno.novel.event.LogoutEvent
import com.welveno.novel.net.ApiService
import com.welveno.novel.net.getApi
import com.welveno.novel.ui.activity.LogoutActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import user.UserCache

/**
 * Runs as an extension on the caller's scope, so the IO logout job below runs in that scope and is
 * tied to its lifetime.
 */
suspend fun CoroutineScope.unregister(activity: LogoutActivity) {
    // Errors from reading prefs, parsing JSON or the API call, or a null API result, all become
    // null here and show the network-failure toast.
    val response = runCatching {
        val api: ApiService = getApi()

        // The user is reloaded only when none is cached, from key "user_info_bean_json" in the
        // private prefs file of the same name, and stored in UserCache for later callers.
        if (UserCache.userBean == null) {
            val sharedPref: SharedPreferences = activity.getSharedPreferences(
                "user_info_bean_json",
                Context.MODE_PRIVATE
            )
            val userJson = sharedPref.getString("user_info_bean_json", "")

            // A missing or empty saved string leaves userBean null.
            if (userJson?.isNotEmpty() == true) {
                UserCache.userBean = (
                    Gson().fromJson<UserBean>(
                        userJson,
                        object : TypeToken<UserBean>() {}.type
                    )
                )
            }
        }
        // With no user at all, the token of a default UserBean is sent.
        val token = (UserCache.userBean ?: UserBean()).token
        val data = hashMapOf("token" to token)
        //提交注销数据到服务器
        api.unregister(data)
    }.getOrNull() ?: return activity.showToast("请求失败，请检查网络")


    // Only code 200 counts as success.
    if (response.code == 200) {
        activity.showToast("注销成功~")
        // Logout runs on IO without being awaited, then the open screens hear LogoutEvent; local
        // data is cleared and the screen closes at once.
        launch(Dispatchers.IO) {
            UserCache.logout()
            EventBus.getDefault().post(LogoutEvent(true))
        }
        activity.viewModel.logoutCleanAllData()
        activity.finish()
    } else {
        activity.showToast(response.msg)
    }
}
