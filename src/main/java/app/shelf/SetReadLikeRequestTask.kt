/*
 * Sends the chosen reading preference with the user's token. On success it waits two seconds,
 * drops the second page from the fragment's pager and refreshes it as page type 1. Results reach
 * the user as fragment toasts.
 */
package app.shelf

import com.welveno.novel.bean.UserBean
import com.welveno.novel.net.api
import com.welveno.novel.ui.fragment.BookTabFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import util.Preferences
import java.util.HashMap

class SetReadLikeRequestTask(private val like: Int, private val user: UserBean, private val fragment: BookTabFragment) {

    suspend fun invoke() {
        // Only a response with code 200 stores the choice and switches pages; anything else,
        // a thrown request included, only shows a message.
        kotlin.runCatching {
            val hashMap = HashMap<String, String>()
            hashMap["like"] = "$like"
            hashMap["token"] = user.token
            api.setReadingLike(hashMap)
        }.also { result ->
            val response = result.getOrNull()
            if (response?.code == 200) {
                fragment.showToast("设置成功")
                Preferences.put(like, "like_type")
                // The two-second pause runs on the caller's dispatcher, before the UI work moves
                // to Main.
                delay(2000)
                withContext(Dispatchers.Main) {
                    fragment.pageAdapter().apply {
                        // With fewer than two items removeAt(1) throws; the catch only logs it, so
                        // pageType and the refresh still happen.
                        try {
                            items.removeAt(1)
                            notifyItemRemoved(1)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    fragment.pageType = 1
                    fragment.refreshPages()
                }
            } else {
                // A thrown request, or a reply with a null msg, falls back to the fixed message;
                // any other non-200 reply shows the server's msg.
                fragment.showToast(response?.msg ?: "请求失败，请检查网络")
            }
        }
    }
}
