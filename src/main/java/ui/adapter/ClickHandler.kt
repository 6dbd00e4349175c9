package ui.adapter

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.welveno.novel.ui.activity.BaseInformationActivity
import com.welveno.novel.ui.activity.BuyVipActivity
import com.welveno.novel.ui.activity.ClearCacheActivity
import com.welveno.novel.ui.activity.LogoutActivity
import com.welveno.novel.ui.activity.ReadBookActivity
import com.welveno.novel.ui.activity.SettingsActivity
import com.welveno.novel.ui.fragment.RewardFragment
import com.google.android.material.search.SearchView
import reader.PageMode
import util.Preferences

/**
 * A single click listener class serves many views, and kind picks the action. target is cast to
 * the type each kind expects, so a mismatched target throws ClassCastException only when the view
 * is clicked.
 */
class ClickHandler(val target: Any, val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // A click on the load-more view in state 1 or 3 switches it to loading (2)
                val state = target as AdapterState
                val loadState = state.loadState

                if (loadState == 3) {
                    if (loadState != 2) {
                        state.loadState = 2
                        val adapter = state.adapter
                        val hasEmpty = adapter.hasEmptyView()
                        // With an empty view the position is -1; otherwise it is data.size, the
                        // slot after the last data item. For example, 10 items give
                        // notifyItemChanged(10).
                        val i = if (hasEmpty) -1 else adapter.data.size
                        adapter.notifyItemChanged(i)
                        state.loadState = 2
                        // The load task is posted to the RecyclerView, so it runs after this
                        // change. With no RecyclerView attached nothing is posted, yet loadState
                        // stays at 2.
                        adapter.recyclerViewOrNull?.post(androidx.core.widget.LoadMoreTask(state, 1))
                    }
                    return
                }
                // Any state other than 1 or 3, such as 2 while already loading, ignores the click.
                if (loadState != 1) {
                    return
                }
                if (loadState != 2) {
                    state.loadState = 2
                    val adapter = state.adapter
                    val i = if (adapter.hasEmptyView()) -1 else adapter.data.size
                    adapter.notifyItemChanged(i)
                    state.loadState = 2
                    adapter.recyclerViewOrNull?.post(androidx.core.widget.LoadMoreTask(state, 1))
                }
            }

            1 -> {
                (target as BaseInformationActivity).let {
                    it.startActivity(Intent(it, LogoutActivity::class.java))
                }
            }

            2 -> {
                (target as ReadBookActivity).let {
                    // Acts only when the clicked view is not yet selected, so tapping the current
                    // mode does nothing; v must be non-null here.
                    if (!v!!.isSelected) {
                        it.selectPageMode(3)
                        // Mode 3 is written to the "modeIndex" preference, and a null pageLoader
                        // skips only the live page-mode change.
                        Preferences.put(3, "modeIndex")
                        it.pageLoader?.setPageMode(PageMode.SLIDE)
                    }
                }
            }

            3 -> {
                (target as SettingsActivity).let {
                    it.startActivity(Intent(it, ClearCacheActivity::class.java))
                }
            }

            4 -> {
                (target as RewardFragment).let {
                    // requireContext throws if the fragment is not attached at click time.
                    it.startActivity(Intent(it.requireContext(), BuyVipActivity::class.java))
                }
            }

            5 -> {
                val dialog = target as Dialog
                dialog.dismiss()
            }

            6 -> {
                (target as SearchView).let {
                    it.clearText()
                }
            }

            7 -> {
                (target as (Boolean) -> Unit).invoke(false)
            }

            else -> {
                (target as TextView).performClick()
            }
        }
    }

}
