/*
 * Loads reading history on an IO thread and appends it to the fragment's adapter. The flow takes
 * the token from the cached user, filling that cache from stored JSON if it is absent. It then
 * requests the history and, when bookIds is non-empty, marks shelf books and sets chapter labels
 * from shelfBookMap. Collection posts whether the list is non-empty before updating the adapter.
 */
package app.shelf

import android.content.Context
import com.welveno.novel.bean.UserBean
import com.welveno.novel.event.HistoryEvents
import com.welveno.novel.net.getApi
import com.welveno.novel.ui.fragment.ShelfHistoryFragment
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import org.greenrobot.eventbus.EventBus
import user.UserCache

/**
 * 加载书架数据.
 */
class ShelfDataLoader(
    private val fragment: ShelfHistoryFragment,
    private val bookIds: List<Int>
) {

    suspend fun load() {
        flow {
            val context = fragment.requireContext()
            // The cached user is read from preferences only once
            if (UserCache.userBean == null) {
                val json = context.getSharedPreferences("user_info_bean_json", Context.MODE_PRIVATE)
                    .getString("user_info_bean_json", "")
                if (!json.isNullOrEmpty())
                    UserCache.userBean = Gson().fromJson(json, UserBean::class.java)
            }
            // Falls back to a default UserBean when nothing is cached or stored.
            val userCache = UserCache.userBean ?: UserBean()
            val map = HashMap<String, String>()
            map["token"] = userCache.token
            emit(getApi().getShelfHistory(map))
        }.map { resp ->
            if (bookIds.isNotEmpty()) {
                resp.data.list.forEach {
                    if (bookIds.contains(it.book_id)) {
                        it.existShelf = 1
                    }
                    if (fragment.shelfBookMap.value.containsKey(it.book_id)) {
                        it.chapter = (fragment.shelfBookMap.value[it.book_id]?.chapter ?: 0).toString()
                        it.chapter_name = fragment.shelfBookMap.value[it.book_id]?.chapterName ?: ""
                    } else if (it.chapter_name.isNullOrEmpty()) {
                        it.chapter_name = "未读"
                    } else {
                        // For example, chapter "5" with name "Start" becomes "第5章 Start".
                        it.chapter_name = "第${it.chapter}章 ${it.chapter_name}"
                    }
                }
            }
            resp.data
        }.flowOn(Dispatchers.IO).collectLatest {
            EventBus.getDefault().post(HistoryEvents(it.list.isNotEmpty()))
            fragment.adapter.history.addAll(it.list)
            fragment.adapter.notifyDataSetChanged()
        }
    }
}
