/*
 * Runs only the success path of a reading-preference change, with no request: a toast, a
 * two-second wait, then on Main the second pager item is dropped and pages refresh as type 1.
 */
package app.shelf

import com.welveno.novel.ui.fragment.BookTabFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class SetReadLikeTask(private val fragment: BookTabFragment) {

    suspend fun invoke() {
        fragment.showToast("设置成功")
        delay(2000L)
        withContext(Dispatchers.Main) {
            fragment.pageAdapter().apply {
                try {
                    items.removeAt(1)
                    notifyItemRemoved(1)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            fragment.pageType = 1
            fragment.refreshPages()
        }
    }
}
