package com.welveno.novel.ui.activity

import app.actions.LoadTokenDataTask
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

/** The VIP combos that gold buys (those with exchange points) fill the exchange grid. */
suspend fun loadExchangeCombos(activity: MineGoldActivity) {
    val response = runCatching { api.vipList(mapOf()) }.getOrNull()
    if (response?.code == 200) withContext(Dispatchers.Main) {
        activity.exchangeAdapter.setList(response.data.filter { it.exchange_points.isNotEmpty() })
    }
}

/** Exchanges [points] gold for the VIP combo [comboId]; the server decides. Done, the VIP status is fetched again. */
suspend fun exchangeVip(activity: MineGoldActivity, comboId: String, points: String) {
    val token = UserCache.getUser(activity).token
    val map = mapOf("token" to token, "id" to comboId, "points" to points)
    val response = runCatching { api.exchangeVip(map) }.getOrNull()
    if (response?.code == 200) LoadTokenDataTask(token).run()
    withContext(Dispatchers.Main) {
        if (response?.code == 200) {
            EventBus.getDefault().post(ExchangeVipSuccessEvent())
            EventBus.getDefault().post(RefreshGoldEvent())
        } else activity.showToast(response?.msg ?: "请求失败，请检查网络")
    }
}
