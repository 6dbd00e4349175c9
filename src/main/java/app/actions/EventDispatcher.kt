/*
 * Lets one object act as both the pull-to-refresh and the load-more listener for two screens. Both
 * callbacks run the same handler, so a refresh and a page load make the same request. The type
 * picks whether a category screen or a book tab reloads.
 */
package app.actions

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.welveno.novel.ui.activity.CategoryDetailActivity
import com.welveno.novel.ui.fragment.BookTabFragment

class EventDispatcher(val target: Any, val type: Int) : OnRefreshListener, OnLoadMoreListener {
    override fun onRefresh(layout: RefreshLayout) = handleEvent(layout)

    override fun onLoadMore(layout: RefreshLayout) = handleEvent(layout)

    fun handleEvent(layout: RefreshLayout) {
        // Any type other than 0 expects a BookTabFragment as target.
        when (type) {
            0 -> {
                val activity = target as CategoryDetailActivity
                // Re-requests with the activity's current filters, so loading more keeps the
                // present query.
                activity.loadFilterBook(activity.categoryIdsBuffer.toString(), activity.isEnd, activity.wordCount)
            }
            else -> (target as BookTabFragment).loadData()
        }
    }
}
