package task

import com.ralteto.booklib.db.BookDatabase
import com.ralteto.booklib.db.BookShelfGroup
import com.welveno.novel.bean.UserBean
import com.welveno.novel.net.getApi

/**
 * The group screen's changes to its books on the shelf, the new group on the account first when [user] is signed
 * in: with an empty [name] the books are deleted (signed-in deletes go through deleteBookCoroutine), otherwise they
 * go into a new group of that name.
 */
object GroupTask {
    suspend fun run(user: UserBean, netGroupId: Int, bookIds: ArrayList<Int>, createTime: Long, name: String) {
        val token = user.token
        val ids = bookIds.joinToString(",")
        val db = BookDatabase.getInstance()
        if (name.isEmpty()) return db.bookShelfDao().deleteShelfBook(bookIds)
        // The books leave group netGroupId for the new one.
        val id = if (token.isEmpty()) 0 else runCatching {
            getApi().createNetGroup(hashMapOf("token" to token, "name" to name)).data.id.also {
                getApi().addToNetGroup(hashMapOf("token" to token, "groupId" to "$it", "bookIds" to ids))
            }
        }.getOrDefault(0)
        db.bookShelfGroupDao().insertGroup(BookShelfGroup().apply {
            groupName = name
            groupNetID = id
            localGroup = if (token.isEmpty()) 1 else 0
            this.createTime = createTime
        })
        db.bookShelfDao().updateGroupByBookId(name, bookIds)
    }
}
