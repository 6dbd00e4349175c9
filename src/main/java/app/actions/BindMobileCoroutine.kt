/*
 * Binds a phone number to the current account by sending the token, the typed mobile number and
 * the verification code to bindingMobile. On a 200 reply it stores the number in the cached user,
 * posts BindMobileSuccessEvent and closes the activity. Any other code shows the server message,
 * and a thrown exception is only printed.
 */
package app.actions

import android.content.Context
import org.greenrobot.eventbus.EventBus
import user.UserCache
import com.welveno.novel.bean.UserBean
import com.welveno.novel.event.BindMobileSuccessEvent
import com.welveno.novel.net.getApi
import com.welveno.novel.ui.activity.BindMobilePhoneActivity
import com.google.gson.Gson

object BindMobileCoroutine {
    suspend fun run(activity: BindMobilePhoneActivity) {
        runCatching {
            val api = getApi()
            // When the in-memory user is empty, it is rebuilt from the JSON kept in the private
            // preference file, so a token saved earlier is still sent. A missing or empty string
            // leaves the user null.
            if (UserCache.userBean == null) {
                val sp = activity.getSharedPreferences("user_info_bean_json", Context.MODE_PRIVATE)
                val userJson = sp.getString("user_info_bean_json", "")
                if (!userJson.isNullOrEmpty()) {
                    UserCache.userBean = Gson().fromJson(userJson, UserCache.UserBeanTypeToken().type)
                }
            }
            // With no cached or stored user, a newly made UserBean supplies the token.
            val token = (UserCache.userBean ?: UserBean()).token
            val mobile = activity.binding.etMobile.text.toString()
            val verifyCode = activity.binding.etCode.text.toString()
            api.bindingMobile(
                hashMapOf(
                    Pair("token", token)
                    ,
                    Pair("mobile", mobile)
                    ,
                    Pair("verifyCode", verifyCode)
                )
            )
        }.onSuccess {
            if (it.code == 200) {
                activity.showToast("绑定成功~")
                val user = UserCache.getUser(activity)
                user.mobile = activity.binding.etMobile.text.toString()
                //更新 user 值
                UserCache.saveUser(activity, user)
                EventBus.getDefault().post(
                    BindMobileSuccessEvent(
                        activity.binding.etMobile.text.toString()
                    )
                )
                activity.finish()
            } else {
                activity.showToast(it.msg)
            }
        }.onFailure {
            it.printStackTrace()
        }
    }
}
