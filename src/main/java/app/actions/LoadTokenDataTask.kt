package app.actions

import com.welveno.novel.net.getApi
import user.UserCache

/** Refreshes the signed-in user's VIP status, which the detail screen's download checks. */
class LoadTokenDataTask(private val token: String) {
    suspend fun run() {
        val res = runCatching { getApi().getVipExpireTime(hashMapOf("token" to token)) }.getOrNull() ?: return
        if (res.code == 200) UserCache.saveVipStatus(res.data.is_vip, res.data.vip_expire_time)
    }
}
