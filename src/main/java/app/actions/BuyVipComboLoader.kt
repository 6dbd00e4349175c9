/*
 * Fetches the list of VIP packages and fills the buy screen's list and adapter with it. It also
 * preselects the first package and shows that package's title and price. Server errors and network
 * failures become toasts. The request runs on the caller's dispatcher, and every UI change is
 * switched to Main.
 */
package app.actions

import android.text.TextUtils
import com.welveno.novel.net.getApi
import com.welveno.novel.ui.activity.BuyVipActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.loadVipCombos(activity: BuyVipActivity) {
    // The request sends no parameters, and any exception becomes a null response.
    val response = runCatching { getApi().vipList(HashMap<String, String>()) }.getOrNull()
    if (response != null) {
        withContext(Dispatchers.Main) {
            if (response.code == 200) {
                // vipComboList is appended to, while the adapter gets its own mutable copy of the
                // same data.
                activity.vipComboList.addAll(response.data)
                // 转换集合
                activity.vipComboAdapter.setList(response.data.toMutableList())
                // Preselection depends on vipComboList, not on the response data. Example: a first
                // item titled "Month" with price "30" shows "Month 30".
                if (activity.vipComboList.isNotEmpty()) {
                    activity.vipComboAdapter.selectItem(0)
                    activity.binding.tvComboInfo.text = buildString {
                        append(activity.vipComboList[0].title)
                        append(" ")
                        append(activity.vipComboList[0].price)
                    }
                    // The first package's id and fake_price become the current choice.
                    activity.selectCombo(
                        activity.vipComboList[0].id,
                        activity.vipComboList[0].fake_price
                    )
                }
            } else {
                // A blank server message falls back to a generic server-error toast.
                if (!TextUtils.isEmpty(response.msg)) {
                    activity.showToast(response.msg)
                } else {
                    activity.showToast("请求服务器异常")
                }
            }
        }
    } else {
        withContext(Dispatchers.Main) { activity.showToast("请求失败，请检查网络") }
    }
}
