package app.actions

import android.content.Intent
import android.view.View
import com.welveno.novel.ui.activity.NovelDetailActivity
import com.welveno.novel.ui.activity.ReportActivity

/**
 * Type 2: the detail screen's report button opens the report screen. Type 3: a report reason toggles
 * (ScreenClickListener's report branch).
 */
class ReportReasonListener(private val target: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            2 -> (target as NovelDetailActivity).run { startActivity(Intent(this, ReportActivity::class.java)) }
            3 -> ScreenClickListener(target, 3).onClick(v)
        }
    }
}
