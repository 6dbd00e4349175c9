/*
 * Flags each recommended book whose id is in selectedIds, then appends all the books to the
 * activity's list and redraws the adapter on the main thread.
 */
package app.actions

import com.welveno.novel.bean.BookInfo
import com.welveno.novel.ui.activity.RecommendedTodayActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 标记已在书架中的推荐书籍，然后在主线程把它们加入列表并刷新。
 */
class RecommendBookTask(
    private val books: List<BookInfo>,
    private val selectedIds: List<Int>,
    private val activity: RecommendedTodayActivity
) {
    suspend fun run() {
        for (book in books) {
            if (book.id in selectedIds) {
                // This changes the passed objects in place, and unmatched books keep their
                // existing inSelf value.
                book.inSelf = true
            }
        }
        withContext(Dispatchers.Main) {
            // Books are appended, not replaced, so each run adds them again.
            activity.bookList.addAll(books)
            activity.adapter.notifyDataSetChanged()
        }
    }
}
