/*
 * One click listener serves several screens, and the type given at construction decides how
 * context is cast and what a click does. The context must match its type, or the cast throws
 * ClassCastException. Types 0, 1, 5 and every unlisted value only close their activity. Type 2
 * switches the reader's page mode, 3 toggles a report type, 4 logs out, and 6 opens the login
 * method screen.
 */
package app.actions

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.welveno.novel.ui.activity.ChooseLoginMethodActivity
import com.welveno.novel.ui.activity.HistoryManageActivity
import com.welveno.novel.ui.activity.NoAdSingleNovelActivity
import com.welveno.novel.ui.activity.ReadBookActivity
import com.welveno.novel.ui.activity.ReportActivity
import com.welveno.novel.ui.activity.SettingsActivity
import com.welveno.novel.ui.activity.VerityCodeActivity
import com.welveno.novel.ui.fragment.RewardFragment
import com.telrovia.android.mc.activity.AdWebViewActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import reader.PageMode
import util.Preferences

/**
 * 多个页面共用的点击监听，按 type 分派到对应页面的处理
 */
class ScreenClickListener(val context: Any, val type: Int): View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> (context as HistoryManageActivity).finish()
            1 -> (context as NoAdSingleNovelActivity).finish()
            2 -> {
                val activity = context as ReadBookActivity
                // Only an unselected view acts, so tapping the current choice again rewrites
                // neither the preference nor the loader.
                if (!view!!.isSelected) {
                    activity.selectPageMode(4)
                    // The same index passed to selectPageMode is saved under "modeIndex", and the
                    // loader switches to PageMode.NONE.
                    Preferences.put(4, "modeIndex")
                    activity.pageLoader?.setPageMode(PageMode.NONE)
                }
            }
            3 -> {
                val activity = context as ReportActivity
                // Each tap flips the selection. A view that becomes selected is stored as
                // titleView, which ReportSubmitJob reads as the report type text, and deselecting
                // leaves titleView unchanged.
                view!!.isSelected = !view.isSelected
                if (view.isSelected) {
                    activity.titleView = view as TextView
                }
            }
            4 -> {
                val activity = context as SettingsActivity
                // logout runs in a coroutine on the IO dispatcher. logoutCleanData below then runs
                // right away on the click thread and does not wait for it.
                activity.launch(Dispatchers.IO) {
                    activity.logout()
                }
                activity.bookViewModel.logoutCleanData()
            }
            5 -> (context as VerityCodeActivity).finish()
            6 -> {
                val fragment = context as RewardFragment
                fragment.startActivity(Intent(fragment.requireContext(), ChooseLoginMethodActivity::class.java))
            }
            else -> (context as AdWebViewActivity).finish()
        }
    }
}
