package app.actions

import android.content.Context
import user.UserCache
import com.welveno.novel.bean.GiftPayData
import com.welveno.novel.bean.UserBean
import com.welveno.novel.net.BaseResponse
import com.welveno.novel.net.getApi
import com.welveno.novel.ui.activity.ReadBookActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.Preferences

class GiftPayParamsFetcher(
    private val activity: ReadBookActivity
) {
    suspend fun fetch() {
        // Any failure, whether network, parsing or the oaid cast, yields null and returns without
        // a message.
        val response = runCatching { requestPayParams() }.getOrNull() ?: return
        // The handler shows toasts and dismisses dialogs, so it must run on the main thread.
        withContext(Dispatchers.Main) {
            PayResultHandler(response, activity).handle()
        }
    }

    private suspend fun requestPayParams(): BaseResponse<GiftPayData> {
        // Load the cached user from shared preferences on first use
        if (UserCache.userBean == null) {
            val sp = activity.getSharedPreferences("user_info_bean_json", Context.MODE_PRIVATE)
            val jsonStr = sp.getString("user_info_bean_json", "")
            if (!jsonStr.isNullOrEmpty()) {
                UserCache.userBean = Gson().fromJson(
                    jsonStr,
                    object : TypeToken<UserBean>() {}.type
                )
            }
        }
        // With no cached or stored user, a default UserBean supplies the token.
        val token = (UserCache.userBean ?: UserBean()).token
        // The oaid preference must hold a String, or the cast throws and fetch returns silently.
        val params = hashMapOf(
            "id" to "${activity.rewardAmountEvent?.giftID}",
            "num" to "${activity.rewardAmountEvent?.giftNum}",
            "bookId" to "${activity.getBookId()}",
            "token" to "$token",
            "payType" to "1",
            "oaid" to Preferences.get("", "appOaid") as String
        )
        return getApi().getPayParams(params)
    }
}
