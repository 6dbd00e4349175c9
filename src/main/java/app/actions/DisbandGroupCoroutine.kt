/*
 * Disbands the activity's current net group on the server. On a 200 reply it removes the group by
 * name through the view model; a thrown error ends the call silently, and other codes show the
 * server message.
 */
package app.actions

import com.welveno.novel.net.api
import com.welveno.novel.ui.activity.GroupManagerActivity

/**
 * 解散分组 Lambda 内的协程体。
 */
suspend fun disbandGroupCoroutine(
    activity: GroupManagerActivity,
    groupName: String
) {
    val baseData = try {
        val bodyMap = HashMap<String, String>()
        bodyMap["token"] = activity.userInfo.token
        // The group id sent to the server comes from the activity. The groupName parameter is used
        // only for the local update.
        bodyMap["id"] = activity.netGroupId.toString()
        api.disbandNetGroup(bodyMap)
    } catch (e: Throwable) {
        return
    }
    if (baseData.code == 200) {
        activity.groupViewModel.disbandGroup(groupName)
        return
    }
    activity.showToast(baseData.msg)
}
