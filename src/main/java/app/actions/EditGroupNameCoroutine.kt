/*
 * Renames the activity's current server group by sending the token, group id and new name. On a
 * 200 code it renames the group locally on the main thread; otherwise it shows the server's
 * message.
 */
package app.actions

import com.welveno.novel.net.BaseResponse
import com.welveno.novel.net.getApi
import com.welveno.novel.ui.activity.GroupManagerActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun editGroupName(activity: GroupManagerActivity, groupName: String) {
    val bean: BaseResponse<*>
    try {
        val param = HashMap<String, String>()
        param["token"] = activity.userInfo.token
        param["id"] = activity.netGroupId.toString()
        param["name"] = groupName
        bean = getApi().editNetGroup(param)
    } catch (e: Throwable) {
        // Exceptions end the call with no message and no rename.
        return
    }
    if (bean.code == 200) {

        withContext(Dispatchers.Main) {
            activity.renameGroup(groupName)
        }

    } else {
        activity.showToast(bean.msg)
    }
}
