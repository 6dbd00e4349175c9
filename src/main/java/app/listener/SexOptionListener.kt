package app.listener

import android.app.Dialog
import android.view.View
import com.welveno.novel.ui.activity.UserInformationActivity

/** type 4: the sex dialog's second option (female) for [target], a SexSelector; the dialog ([extra]) closes. */
class SexOptionListener(private val type: Int, private val target: Any, private val extra: Any) : View.OnClickListener {
    override fun onClick(v: View) = (target as UserInformationActivity.SexSelector).select("女", extra as Dialog)
}
