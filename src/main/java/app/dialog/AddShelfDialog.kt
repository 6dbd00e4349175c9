/*
 * Builds a non-cancelable add-to-shelf dialog for the reading screen and wires its cancel and
 * confirm buttons to listener objects that hold a reference back to this wrapper. Those listeners
 * dismiss the dialog and then notify the optional OnShelfActionListener, so callers should set
 * listener before showing the dialog through the dialog field.
 */
package app.dialog

import android.content.Context
import android.widget.TextView
import app.coroutines.internal.ThemeProvider
import click.ClickUtils
import com.welveno.novel.ui.activity.ReadBookActivity
import com.welveno.novel.view.weight.dialog.base.CustomStyleDialog
import com.czxsxkkykj.xkkykjczxs.R

class AddShelfDialog(context: ReadBookActivity) {

    val context: Context = context

    /**
     * Optional; when it is null, clicks still dismiss the dialog but nobody is notified.
     */
    var listener: OnShelfActionListener? = null

    interface OnShelfActionListener {

        fun onCancel()

        fun onConfirm()

    }

    var bookNameView: TextView? = null

    var cancelView: TextView? = null

    var confirmView: TextView? = null

    /**
     * Assigned only at the end of init; the click listeners read it only when a click arrives,
     * which cannot happen before construction finishes.
     */
    lateinit var dialog: CustomStyleDialog

    init {
        val customDialog = CustomStyleDialog(context, R.style.BaseDialogTheme)

        customDialog.setContentLayout(R.layout.dialog_add_shelf)

        val contentView = customDialog.getContentView()
        bookNameView = contentView?.findViewById(R.id.tv_book_name)
        cancelView = contentView?.findViewById(R.id.tv_cancel)
        confirmView = contentView?.findViewById(R.id.tv_confirm)

        customDialog.applyTheme(ThemeProvider.provide())

        cancelView?.let {
            ClickUtils.throttleClick(2000, it, CancelClickListener(this))
        }

        confirmView?.let {
            ClickUtils.throttleClick(2000, it, ConfirmClickListener(this))
        }
        customDialog.setCancelable(false)

        dialog = customDialog
    }
}
