/*
 * Appends a reply's books to the recommend adapter's items, which creates the lazy adapter if
 * needed, then redraws the whole list. Earlier items stay, so each call adds to what earlier calls
 * put there.
 */
package app.actions

import com.welveno.novel.bean.BookInfo
import com.welveno.novel.net.BaseResponse
import com.welveno.novel.ui.activity.SearchActivity

class RecommendBookUpdater(
    private val activity: SearchActivity,
    private val response: BaseResponse<List<BookInfo>>
) {
    fun update() {
        val adapter = activity.recommendAdapterLazy.value
        adapter.recyclerViewItems.apply {
            addAll(response.data!!)
        }.also {
            adapter.notifyDataSetChanged()
        }
    }
}
