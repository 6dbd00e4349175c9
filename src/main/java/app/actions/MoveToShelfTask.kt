/*
 * Sends the selected book ids and the activity's user token to the move-to-shelf endpoint, then
 * reports back to that activity on the main thread.
 */
package app.actions

import com.welveno.novel.net.BaseResponse
import com.welveno.novel.net.getApi
import com.welveno.novel.ui.activity.GroupManagerActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 把选中的书籍移动到网络书架，请求成功后在主线程处理结果；请求失败时不做任何处理。
 */
class MoveToShelfTask(
    private val activity: GroupManagerActivity,
    private val bookIds: String
) {
    suspend fun run() {
        val res: BaseResponse<Any>
        try {
            val params = HashMap<String, String>()
            params["token"] = activity.userInfo.token
            // bookIds is passed through unchanged as one string.
            params["bookIds"] = bookIds
            res = getApi().moveToShelf(params)
        } catch (_: Throwable) {
            // A thrown error ends the task with no feedback, so only an answered request reaches
            // the UI step.
            return
        }
        withContext(Dispatchers.Main) {
            if (res.code == 200) {
                activity.moveToShelf()
            } else {
                // A non-200 code shows the server's msg to the user instead of moving the books.
                activity.showToast(res.msg)
            }
        }
    }
}
