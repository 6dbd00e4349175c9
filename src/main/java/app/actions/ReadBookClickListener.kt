package app.actions

import android.view.View
import com.welveno.novel.ui.activity.ReadBookActivity
import util.Preferences
import reader.PageMode

/**
 * ReadBookActivity 点击回调 View.OnClickListener Lambda。
 * action 为 0 时切换到仿真翻页模式，其余情况返回上一页。
 */
class ReadBookClickListener(
    private val activity: ReadBookActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                // view must be non-null here. Tapping an already selected mode view does nothing,
                // so the mode is not reapplied.
                if (!view!!.isSelected) {
                    activity.setMode(2)
                    // Mode 2 is stored under modeIndex and applied to the activity; the page mode
                    // changes only when readProgress exists.
                    Preferences.put(2, "modeIndex")
                    val readProgress = activity.readProgress
                    if (readProgress != null) {
                        readProgress.setPageMode(PageMode.SIMULATION)
                    }
                }
            }
            else -> {
                activity.onBackPressed()
            }
        }
    }
}
