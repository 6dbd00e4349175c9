/*
 * Deletes the selected shelf books on the server as one id list; only a 200 code resets the
 * activity's selection bar and updates its local books and groups, on the main thread.
 */
package app.actions

import android.view.View
import com.welveno.novel.net.BaseResponse
import com.welveno.novel.net.getApi
import com.welveno.novel.ui.activity.BookManageActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun deleteBook(activity: BookManageActivity, collectBookIds: ArrayList<Int>) {
    val bean: BaseResponse<*>
    try {
        val param = HashMap<String, String>()
        param["token"] = activity.userBean.token
        // Ids are sent comma-joined, e.g. [3, 7] becomes "3,7".
        param["bookIds"] = collectBookIds.joinToString(",")
        bean = getApi().deleteBook(param)
    } catch (e: Throwable) {
        // A thrown failure returns silently, leaving selection and shelf as they were.
        return
    }

    if (bean.code == 200) {
        withContext(Dispatchers.Main) {
            activity.binding.bottomLayout.visibility = View.GONE

            activity.binding.tvSelectedCount.text = ""
            activity.binding.tvDelete.text = "删除"
            activity.binding.ivSelectAll.isSelected = false


            activity.bookAdapter.clearSelection()
            activity.bookViewModel.deleteShelfBook(collectBookIds)
            activity.groupViewModel.getBookGroup()
        }
    }
}
