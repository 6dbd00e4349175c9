package user

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welveno.novel.bean.UserBean
import com.welveno.novel.bean.UserWalletBean
import core.appContext
import util.Preferences
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The signed-in user: kept in memory as [userBean] and saved as JSON in the preferences file
 * "user_info_bean_json" under the same key. A user with a token is logged in.
 */
object UserCache {

    private const val USER_JSON = "user_info_bean_json"

    var userBean: UserBean? = null

    class UserBeanTypeToken : TypeToken<UserBean>()

    /** Minutes read today; [markTime] is when they were last counted. */
    class ReadTime(var time: Int = 0, var markTime: Long = 0)

    private fun store(context: Context) = context.getSharedPreferences(USER_JSON, Context.MODE_PRIVATE)

    /** The cached user, else the saved one, else an empty (logged-out) user. */
    fun getUser(context: Context): UserBean {
        if (userBean == null) {
            val json = store(context).getString(USER_JSON, "")
            if (!json.isNullOrEmpty()) userBean = Gson().fromJson(json, UserBean::class.java)
        }
        return userBean ?: UserBean()
    }

    fun saveUser(context: Context, user: UserBean) {
        userBean = user
        store(context).edit().putString(USER_JSON, Gson().toJson(user)).apply()
    }

    fun isLoggedIn(context: Context): Boolean = getUser(context).token.isNotEmpty()

    /** VIP while logged in, flagged VIP by the server and not past the expiry time. */
    fun isVip(context: Context): Boolean {
        if (!isLoggedIn(context)) return false
        val user = getUser(context)
        if (user.isVip != 1) return false
        val expire = user.vipExpireTime ?: return true
        val end = listOf("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd").firstNotNullOfOrNull {
            runCatching { SimpleDateFormat(it, Locale.CHINA).parse(expire) }.getOrNull()
        } ?: return true
        return end.time > System.currentTimeMillis()
    }

    fun saveVipStatus(isVip: Int, expireTime: String?) {
        val user = getUser(appContext())
        user.isVip = isVip
        user.vipExpireTime = expireTime
        saveUser(appContext(), user)
    }

    fun logout() {
        userBean = null
        store(appContext()).edit().remove(USER_JSON).apply()
    }

    fun saveLikeType(like: Int) = Preferences.put(like, "like_type")

    fun getUserWallet(): UserWalletBean? {
        val json = Preferences.get("", "user_wallet") as String?
        return if (json.isNullOrEmpty()) null else Gson().fromJson(json, UserWalletBean::class.java)
    }

    /** Today's reading time; a count from an earlier day reads as 0. */
    fun readTimeInfo(): ReadTime {
        val json = Preferences.get("", "read_time") as String?
        val saved = if (json.isNullOrEmpty()) ReadTime() else Gson().fromJson(json, ReadTime::class.java)
        return if (dayOf(saved.markTime) == dayOf(System.currentTimeMillis())) saved else ReadTime()
    }

    fun saveReadTime(readTime: ReadTime) = Preferences.put(Gson().toJson(readTime), "read_time")

    private fun dayOf(millis: Long) = Calendar.getInstance().run {
        timeInMillis = millis
        get(Calendar.YEAR) * 1000 + get(Calendar.DAY_OF_YEAR)
    }
}
