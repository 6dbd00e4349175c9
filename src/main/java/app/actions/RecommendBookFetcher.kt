/*
 * Requests recommended books with readingLike set to 0. For a 200 reply, RecommendBookUpdater
 * appends them to the search screen's list on the main thread. A failure or any other code leaves
 * the list unchanged.
 */
package app.actions

import com.welveno.novel.net.getApi
import com.welveno.novel.ui.activity.SearchActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RecommendBookFetcher(
    private val activity: SearchActivity
) {
    suspend fun fetch() {
        val response = runCatching {
            val params = hashMapOf(
                "readingLike" to "0"
            )
            getApi().getRecommendBook(params)
        }.getOrNull() ?: return
        if (response.code == 200) {
            withContext(Dispatchers.Main) {
                RecommendBookUpdater(activity, response).update()
            }
        }
    }
}
