/*
 * Sends the selected book ids to the server's group-add endpoint. On a 200 reply it resets the
 * manage screen's selection UI on the main thread, then records the books under the local group. A
 * thrown error ends the call with no message, and any other code shows the server message as a
 * toast.
 */
package app.actions

import android.view.View
import com.welveno.novel.net.api
import com.welveno.novel.ui.activity.BookManageActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 添加书至分组 Lambda 内的协程体。
 */
suspend fun addToNetGroupCoroutine(
    activity: BookManageActivity,
    netGroupId: Int,
    bookIds: ArrayList<Int>,
    groupId: Long,
    groupName: String
) {
    val baseData = try {
        val bodyMap = HashMap<String, String>()
        bodyMap["token"] = activity.userBean.token
        bodyMap["groupId"] = netGroupId.toString()
        // Ids are sent as one comma-joined string, so [3, 7, 12] becomes "3,7,12".
        bodyMap["bookIds"] = bookIds.joinToString(",")
        api.addToNetGroup(bodyMap)
    } catch (e: Throwable) {
        return
    }
    if (baseData.code != 200) {
        activity.showToast(baseData.msg)
        return
    }
    // The local group update below runs only after the server has accepted the request and these
    // view resets have finished.
    withContext(Dispatchers.Main) {
        activity.binding.bottomLayout.visibility = View.GONE
        activity.binding.tvSelected.text = ""
        activity.binding.tvDelete.text = "删除"
        activity.binding.ivSelectAll.isSelected = false
        activity.bookAdapter.clearSelection()
    }
    activity.bookViewModel.addToGroup(groupId, groupName, bookIds)
}
