package androidx.core.widget

import ui.adapter.AdapterState

/** kind 1: posted once a tapped load-more row shows loading (ui.adapter.ClickHandler kind 0); its adapter loads more. */
class LoadMoreTask(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 1) (target as AdapterState).adapter.loadMoreModule.loadMoreToLoading()
    }
}
