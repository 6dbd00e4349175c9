/*
 * Deletes the given books on the server. On a 200 reply it hides the operation menu, resets the
 * delete and select-all state, clears the adapter selection and removes the books from the shelf
 * through the view model, all on the main thread. A thrown error ends the call silently, and other
 * codes show the server message.
 */
package app.actions

import android.view.View
import com.welveno.novel.net.api
import com.welveno.novel.ui.activity.GroupManagerActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 删除书籍 Lambda 内的协程体。
 */
suspend fun deleteBookCoroutine(
    activity: GroupManagerActivity,
    bookIds: ArrayList<Int>
) {
    val baseData = try {
        val bodyMap = HashMap<String, String>()
        bodyMap["token"] = activity.userInfo.token
        // The book ids are joined with commas, so [5, 9] is sent as "5,9".
        bodyMap["bookIds"] = bookIds.joinToString(",")
        api.deleteBook(bodyMap)
    } catch (e: Throwable) {
        return
    }
    if (baseData.code == 200) {
        withContext(Dispatchers.Main) {
            activity.binding.llOperationMenu.visibility = View.GONE
            activity.binding.tvDelete.text = "删除"
            activity.binding.tvSelectAll.isSelected = false
            activity.bookAdapter.clearSelection()
            activity.groupViewModel.deleteShelfBook(bookIds)
        }
        return
    }
    activity.showToast(baseData.msg)
}
