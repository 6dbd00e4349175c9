/*
 * Non-cancelable dialog that asks whether to remove a book. The constructor builds it and wires
 * only the confirm button, throttled to 2000 ms. show() fills in the book name and tip text before
 * displaying it. Because it has no cancel button and cannot be cancelled, confirm is the only
 * shown way to close it.
 */
package app.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.welveno.novel.ui.activity.ReadBookActivity
import com.welveno.novel.view.weight.dialog.base.CustomStyleDialog
import com.czxsxkkykj.xkkykjczxs.R
import click.ClickUtils

class RemoveBookDialog(context: ReadBookActivity) {
    val context: Context = context
    private val dialog: CustomStyleDialog
    private var bookNameView: TextView?
    private var tipView:  TextView?

    interface ConfirmListener{
        fun onConfirm()
    }

    /**
     * Optional listener. While it is null, confirm still dismisses the dialog but notifies no one.
     */
    var confirmListener : ConfirmListener?=null
    init {
        dialog = CustomStyleDialog(context, R.style.BaseDialogTheme)
        dialog.setContentLayout(R.layout.dialog_remove_book)
        val view: View? = dialog.getContentView()
        bookNameView = view?.findViewById(R.id.tv_book_name)
        tipView = view?.findViewById(R.id.tv_add_tip)
        // Confirm dismisses the dialog before notifying confirmListener.
        view?.findViewById<TextView>(R.id.tv_confirm)?.let {
            ClickUtils.throttleClick(2000, it) {
                dialog.dismiss()
                confirmListener?.onConfirm()
            }
        }

        dialog.setCancelable(false)
    }

    /**
     * If either view was not found in the layout, its text is skipped and the dialog still shows.
     */
    fun show(name: String, tips: String) {
        // Wraps the name in title brackets, so "Foo" is displayed as 《Foo》.
        bookNameView?.text = "《$name》"
        tipView?.text = tips
        dialog.show()
    }
}
