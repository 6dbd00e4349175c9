/*
 * Adds one book to the network shelf with a suspending request, then calls back into the reading
 * activity on the main thread.
 */
package app.actions

import com.welveno.novel.net.getApi
import com.welveno.novel.ui.activity.ReadBookActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 把当前书籍加入网络书架，请求成功后在主线程刷新阅读页；请求失败时不做任何处理。
 */
class AddBookTask(
    private val token: String,
    private val bookId: Int,
    private val activity: ReadBookActivity
) {
    suspend fun run() {
        try {
            val params = HashMap<String, String>()
            params["token"] = token
            params["ids"] = bookId.toString()
            // The response is discarded, so any reply that does not throw counts as success.
            getApi().addBookShelf(params)
        } catch (_: Throwable) {
            return
        }
        withContext(Dispatchers.Main) {
            // UI work must run on the main dispatcher.
            activity.addBookShelf(0)
        }
    }
}
