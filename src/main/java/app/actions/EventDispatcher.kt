package app.actions

import event.Event
import listener.EventListener
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.scheduler.RequirementsWatcher
import com.welveno.novel.ui.activity.CategoryDetailActivity
import com.welveno.novel.ui.fragment.BookTabFragment

/**
 * Type 0 expects a CategoryDetailActivity target, and every other type expects a BookTabFragment.
 * A wrong pairing throws ClassCastException.
 */
class EventDispatcher(val target: Any, val type: Int) : EventListener,
    GroupedRecyclerViewAdapter.e, RequirementsWatcher.Listener {
    override fun handleEvent(event: Event) {
        when (type) {
            0 -> {
                val activity = target as CategoryDetailActivity
                // Re-requests with the activity's current filter, sort and page, so a refresh
                // keeps the present query.
                activity.requestData(activity.filter.toString(), activity.sort, activity.page)
            }
            else -> (target as BookTabFragment).loadData()
        }
    }

    override fun onRequirementsStateChanged(watcher: RequirementsWatcher, requirements: Int) {
        // This path ignores type and always casts target to DownloadManager.
        DownloadManager.a(target as DownloadManager, watcher, requirements)
    }
}
