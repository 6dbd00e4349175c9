package app.actions

import android.view.View
import com.welveno.novel.net.BaseResponse
import com.welveno.novel.net.getApi
import com.welveno.novel.ui.activity.BookManageActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun deleteBook(ca: BookManageActivity, collectBookIds: ArrayList<Int>) {
    val bean: BaseResponse<*>
    try {
        val param = HashMap<String, String>()
        param["token"] = ca.userBean.token
        // Ids are sent comma-separated: [3, 7, 12] becomes "3,7,12".
        param["bookIds"] = collectBookIds.joinToString(",")
        bean = getApi().deleteBook(param)
    } catch (e: Throwable) {
        return
    }

    // Local state is cleared only on code 200. Other codes leave the selection and shelf
    // unchanged.
    if (bean.code == 200) {
        withContext(Dispatchers.Main) {
            ca.binding.bottomLayout.visibility = View.GONE

            ca.binding.tvSelectedCount.text = ""
            ca.binding.tvDelete.text = "删除"
            ca.binding.ivSelectAll.isSelected = false


            ca.bookAdapter.clearSelection()
            // Removes the same ids locally, then reloads groups, whose contents may include them.
            ca.bookViewModel.deleteShelfBook(collectBookIds)
            ca.groupViewModel.getBookGroup()
        }
    }
}
