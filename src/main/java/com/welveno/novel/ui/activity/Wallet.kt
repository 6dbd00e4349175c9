package com.welveno.novel.ui.activity

import app.coroutines.internal.GsonProvider
import com.welveno.novel.event.ExchangeVipSuccessEvent
import com.welveno.novel.event.RefreshGoldEvent
import com.welveno.novel.net.api
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import user.UserCache
import util.Preferences

/** Fetches the wallet and keeps it as the cached one ("user_wallet"). */
suspend fun refreshWallet(activity: MineGoldActivity) {
    val response = runCatching { api.getUserWallet(mapOf("token" to UserCache.getUser(activity).token)) }.getOrNull()
    if (response?.code == 200) Preferences.put(GsonProvider.gson.toJson(response.data), "user_wallet")
}

/** Exchanges [points] gold for the VIP combo [comboId]; the server decides. */
suspend fun exchangeVip(activity: MineGoldActivity, comboId: String, points: String) {
    val map = mapOf("token" to UserCache.getUser(activity).token, "id" to comboId, "points" to points)
    val response = runCatching { api.exchangeVip(map) }.getOrNull()
    withContext(Dispatchers.Main) {
        if (response?.code == 200) {
            EventBus.getDefault().post(ExchangeVipSuccessEvent())
            EventBus.getDefault().post(RefreshGoldEvent())
        } else activity.showToast(response?.msg ?: "请求失败，请检查网络")
    }
}
