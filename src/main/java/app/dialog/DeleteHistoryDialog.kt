/*
 * Confirmation dialog for clearing history, built in the constructor from a custom layout. Cancel
 * and confirm are each throttled to 2000 ms. Confirm dismisses and then calls the ActionListener
 * fun interface, so callers can pass a lambda. The dialog is not cancelable, and callers show it
 * through mDialog.
 */
package app.dialog

import android.content.Context
import android.view.View
import com.allen.library.shape.ShapeTextView
import com.welveno.novel.view.weight.dialog.base.CustomStyleDialog
import com.czxsxkkykj.xkkykjczxs.R
import click.ClickUtils

class DeleteHistoryDialog(val context: Context) {
    private val dialog: CustomStyleDialog
    val mDialog get() = dialog
    private var cancelButton: ShapeTextView?
    private var sureButton: ShapeTextView?
    fun interface ActionListener { fun onConfirm() }
    lateinit var actionListener : ActionListener
    init {
        dialog = CustomStyleDialog(context, R.style.BaseDialogTheme)
        dialog.setContentLayout(R.layout.dialog_delete_history)
        val view: View? = dialog.getContentView()
        cancelButton = view?.findViewById(R.id.stv_cancel)
        sureButton = view?.findViewById(R.id.stv_sure)

        cancelButton?.let {

            ClickUtils.throttleClick( 2000, it){
                dialog.dismiss()
            }
        }
        sureButton?.let {
            ClickUtils.throttleClick(  2000, it){
                dialog.dismiss()
                // actionListener is lateinit, so it must be assigned before confirm is tapped, or
                // this call throws.
                actionListener.onConfirm()
            }
        }
        dialog.setCancelable(false)
    }
}
