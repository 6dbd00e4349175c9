package app.actions

import android.view.View
import com.welveno.novel.ui.activity.NovelDetailActivity
import com.welveno.novel.ui.activity.ReportActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Type 3: the detail screen's "more" menu. Type 4: submits the report ([binding] is the report screen's). */
class BindingClickListener(private val type: Int, private val target: Any, private val binding: Any?) :
    View.OnClickListener {
    constructor(target: Any, type: Int) : this(type, target, null)

    override fun onClick(v: View) {
        when (type) {
            3 -> (target as NovelDetailActivity).popupLazy.value.show()
            4 -> (target as ReportActivity).let { it.launch(Dispatchers.IO) { ReportSubmitJob(it).run() } }
        }
    }
}
