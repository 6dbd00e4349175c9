/*
 * Sends one book's id to the server's add-to-shelf call and, only when that call returns without
 * throwing, adds the book to the activity's shelf on the main thread.
 */
package app.actions

import com.welveno.novel.bean.BookInfo
import com.welveno.novel.net.getApi
import com.welveno.novel.ui.activity.RecommendedTodayActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun addBookNet(token: String, book: BookInfo, activity: RecommendedTodayActivity) {
    try {
        val param = HashMap<String, String>()
        param["token"] = token
        param["ids"] = book.id.toString()
        getApi().addBookShelf(param)
    } catch (e: Throwable) {
        // Any failure returns quietly, so the local shelf stays unchanged.
        return
    }

    withContext(Dispatchers.Main) {
        activity.addToBookShelf(book, 0)
    }
}
