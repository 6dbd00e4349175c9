/*
 * Deletes the given shelf history entries on the server, then updates the fragment's list. run
 * gathers the entries' ids and sends them with the cached user's token. If a response comes back,
 * DeleteHistoryResultCoroutine applies it on the main dispatcher. The result step removes the
 * adapter's currently selected entries, not the ids that were sent, so the two sets must match.
 */
package app.shelf

import com.welveno.novel.bean.UserBean
import com.welveno.novel.event.HistoryEvents
import com.welveno.novel.net.BaseResponse
import com.welveno.novel.net.getApi
import com.welveno.novel.ui.fragment.ShelfHistoryFragment
import com.ralteto.booklib.bean.ShelfHistory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import user.UserCache

class DeleteHistoryCoroutine(
    private val fragment: ShelfHistoryFragment,
    private val histories: List<ShelfHistory>
) {
    suspend fun run() {
        val logIds = ArrayList<Int>()
        for (history in histories){
            logIds.add(history.id)
        }
        // Any failure, including the request throwing, becomes null and is only told.
        val response = runCatching {
            val params = HashMap<String, String>()
            // When no user is cached, the token of a newly created UserBean is sent instead.
            params["token"] = (UserCache.getUser(fragment.requireContext()) ?: UserBean()).token
            // For example, ids 3, 7 and 9 become "3,7,9". An empty list still sends the request,
            // with an empty string.
            params["logIds"] = logIds.joinToString(",")
            getApi().deleteShelfHistory(params)
        }.getOrNull()
        if (response != null) {
            withContext(Dispatchers.Main) {
                DeleteHistoryResultCoroutine(response, fragment).run()
            }
        } else {
            // This toast runs on the caller's dispatcher, because only the success path switches
            // to Main.
            fragment.showToast("请求失败，请检查网络")
        }
    }

    class DeleteHistoryResultCoroutine
    (
        private val response: BaseResponse<Any>,
        private val fragment: ShelfHistoryFragment
    ) {
        fun run() {
            if (response.code == 200) {
                fragment.showToast("删除成功")
                // 删除的记录全部都是当前选中的记录
                val selectedHistory = fragment.adapter.selectedHistory.toSet()
                // Removes every history item equal to a selected one and keeps the order of the
                // rest.
                fragment.adapter.history.removeAll(selectedHistory)

                // 重置退出编辑模式
                fragment.resetSelectionState(true)
                // Posts true while entries remain and false once the list is empty.
                EventBus.getDefault().post(HistoryEvents(!fragment.adapter.history.isEmpty()))    // 当所有删除 显示空布局
            } else {
                fragment.showToast(response.msg)
            }
        }
    }
}
