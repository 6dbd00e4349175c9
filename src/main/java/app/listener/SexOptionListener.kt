package app.listener

import android.app.Dialog
import android.view.View

/** type 4: the sex dialog's second option; the dialog ([extra]) closes. */
class SexOptionListener(private val type: Int, private val target: Any, private val extra: Any) : View.OnClickListener {
    override fun onClick(v: View) = (extra as Dialog).dismiss()
}
