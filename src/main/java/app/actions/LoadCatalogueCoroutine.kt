/*
 * Fetches a book's catalogue by its id. On a 200 reply with a non-empty list, it passes the
 * chapters to the view model under the numeric book id.
 */
package app.actions

import com.welveno.novel.net.getApi
import com.welveno.novel.ui.activity.NovelDetailActivity

//异步加载目录
object LoadCatalogueCoroutine {
    suspend fun run(activity: NovelDetailActivity) {
        val result = runCatching {
            getApi().loadBookCatalogue(HashMap<String, String>().apply {
                put("id", activity.bookId)
            })
        }
        // Only the success path is handled, so a thrown exception is dropped with no message. An
        // empty list changes nothing.
        result.onSuccess {
            when (it.code) {
                200 -> {
                    if (it.data.list.isNotEmpty())
                        activity.viewModel.addCatalogue(activity.bookId.toInt(), it.data.list)
                }
                else -> {
                    activity.showToast(it.msg)
                }
            }
        }
    }
}
