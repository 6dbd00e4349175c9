/*
 * Requests the shelf using the token, then gives the fragment the given book ids plus the ids of
 * every ungrouped and grouped shelf book.
 */
package app.shelf

import com.welveno.novel.net.getApi
import com.welveno.novel.ui.fragment.ShelfHistoryFragment

/**
 * 从网络加载书架数据.
 */
class NetShelfLoader(
    private val token: String,
    private val bookIds: List<Int>,
    private val fragment: ShelfHistoryFragment
) {

    suspend fun load() {
        // A failed request syncs the local ids alone, as a non-200 answer does.
        val response = runCatching {
            val map = HashMap<String, String>()
            map["token"] = token
            getApi().loadShelf(map)
        }.getOrNull() ?: return fragment.syncHistoryBooks(bookIds)

        if (response.code == 200) {
            val shelfData = response.data
            val newBookIds = mutableListOf<Int>()
            // Local ids come first and duplicates are kept, so ids [3] with shelf book 3 yield [3,
            // 3].
            newBookIds.addAll(bookIds)
            shelfData.userBooks.forEach {
                newBookIds.add(it.bookId)
            }
            // Books inside each group are flattened into the same list after the ungrouped ones.
            shelfData.userGroup.forEach {
                it.userBooks.forEach {
                    newBookIds.add(it.bookId)
                }
            }
            fragment.syncHistoryBooks(newBookIds)
        } else {
            fragment.syncHistoryBooks(bookIds)
        }
    }
}
