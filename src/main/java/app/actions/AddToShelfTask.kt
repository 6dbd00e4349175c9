package app.actions

import com.welveno.novel.net.getApi
import com.welveno.novel.ui.activity.NovelDetailActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Adds the book to the user's shelf on the server, then to the local shelf. */
class AddToShelfTask(private val activity: NovelDetailActivity, private val bookId: Int) {
    suspend fun run() {
        val params = hashMapOf("token" to activity.userLazy.value.token, "ids" to bookId.toString())
        val res = runCatching { getApi().addBookShelf(params) }.getOrNull() ?: return
        withContext(Dispatchers.Main) {
            if (res.code == 200) NovelDetailActivity.addToShelf(activity, 0) else activity.showToast(res.msg)
        }
    }
}
