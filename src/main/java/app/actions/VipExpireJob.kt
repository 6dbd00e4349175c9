/*
 * Asks the server for VIP status and expiry time using the token. On a 200 code it stores the
 * status in UserCache, writes the expiry into the saved user and posts a VipExpireTimeEvent. Every
 * outcome, whether success, another code or a thrown exception, ends with BuyVipActivity finishing
 * on the main dispatcher, and the failure paths show a toast first. run is suspend, so the caller
 * supplies the coroutine.
 */
package app.actions

import android.util.Log
import com.welveno.novel.event.VipExpireTimeEvent
import com.welveno.novel.net.getApi
import com.welveno.novel.ui.activity.BuyVipActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import user.UserCache

/**
 * 查询会员到期时间并更新本地缓存，结束后关闭页面
 */
internal class VipExpireJob(private val token: String, private val context: BuyVipActivity) {

    suspend fun run(){
        runCatching {
            val params= HashMap<String, String>()
            params["token"] = token

            Log.d("BuyVipActivity", "请求会员到期时间")
            getApi().getVipExpireTime(params)
        }.onSuccess { response2 ->
            Log.d("BuyVipActivity", "获取会员状态成功，code: ${response2.code}")

            if (response2.code == 200) {
                val vipInfo = response2.data
                Log.d("BuyVipActivity", "会员状态: ${vipInfo.is_vip}, 到期时间: ${vipInfo.vip_expire_time}")

                // 保存会员状态到本地
                UserCache.saveVipStatus(vipInfo.is_vip, vipInfo.vip_expire_time)

                // 立即更新用户信息缓存
                val user = UserCache.getUser(context)
                // The cached user also gets the new expire time, so a later getUser sees it
                // without another request.
                user.vipExpireTime = vipInfo.vip_expire_time
                // The updated user is saved back, so it outlives this screen.
                UserCache.saveUser(context, user)

                // 广播会员到期时间变更事件
                EventBus.getDefault().post(VipExpireTimeEvent(vipInfo.vip_expire_time ?: ""))

                Log.d("BuyVipActivity", "会员状态更新成功")
                // finish and the toasts are moved to the main dispatcher because run may be
                // resumed on a background one.
                withContext(Dispatchers.Main) {
                    context.finish()
                }
            } else {
                Log.e("BuyVipActivity", "获取会员状态失败，code: ${response2.code}, msg: ${response2.msg}")
                withContext(Dispatchers.Main) {
                    context.showToast("获取会员状态失败，请稍后重试")
                    context.finish()
                }
            }
        }.onFailure {
            // Only exceptions from the request block reach here, since the onSuccess lambda is not
            // wrapped by runCatching.
            Log.e("BuyVipActivity", "网络请求失败", it)
            withContext(Dispatchers.Main) {
                context.showToast("网络请求失败，请检查网络连接")
                context.finish()
            }
        }
    }
}
