package app.actions

import com.welveno.novel.bean.GroupNet
import com.welveno.novel.net.BaseResponse
import com.welveno.novel.net.getApi
import com.welveno.novel.ui.activity.BookManageActivity
import com.ralteto.booklib.bean.LocalShelfBook

suspend fun createNetGroup(activity: BookManageActivity, groupName: String) {
    val bean: BaseResponse<GroupNet>

    try {
        val param = HashMap<String, String>()
        param["token"] = activity.userBean.token
        param["name"] = groupName
        bean = getApi().createNetGroup(param)
    } catch (e: Throwable) {
        // On failure, neither the local group nor any book assignment is created.
        return
    }

    // A refused name (e.g. one already on the account) is only told; nothing is created.
    if (bean.code != 200) return activity.showToast(bean.msg)

    // The local group takes the server-assigned id, so this must follow the network call.
    activity.groupViewModel.createLocalGroupAfterNet(groupName, bean.data.id)

    val bookIds = ArrayList<Int>()

    // collect the shelf's book ids and the latest creation time among them
    var latestTime = 0L
    activity.toNewGroup.forEach {
        // Only LocalShelfBook items count. An empty shelf sends no ids and a time of 0.
        if (it is LocalShelfBook) {
            bookIds.add(it.bookID)
            val createTime = it.createTime
            if (latestTime < createTime) {
                latestTime = createTime
            }
        }
    }

    activity.addToNetGroup(
        bean.data.id,
        bookIds,
        latestTime,
        groupName
    )
}
