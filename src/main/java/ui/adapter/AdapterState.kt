/*
 * Load-more state for one adapter, read and changed by ClickHandler and DispatchTask; loadState
 * starts at 1.
 */
package ui.adapter

import app.loadmore.DefaultLoadMoreBinder
import com.chad.library.adapter.base.BaseQuickAdapter

class AdapterState(val adapter: BaseQuickAdapter<*, *>) {
    val placeholder: DefaultLoadMoreBinder = Defaults.defaultPlaceholder
    val enabled: Boolean = true
    var loadState = 1

}
