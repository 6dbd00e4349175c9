/*
 * Confirmation dialog for deleting a book, built entirely in the constructor from a custom layout.
 * Both buttons are throttled to one click per 2000 ms. Cancel only dismisses, while confirm
 * dismisses and then runs actionListener. The dialog is not cancelable, so only these buttons
 * close it. Callers show it through mDialog.
 */
package app.dialog

import android.content.Context
import android.view.View
import com.allen.library.shape.ShapeTextView
import com.welveno.novel.ui.base.BaseActivity
import com.welveno.novel.view.weight.dialog.base.CustomStyleDialog
import com.czxsxkkykj.xkkykjczxs.R
import click.ClickUtils

class DeleteBookDialog(context: BaseActivity<*>) {
    val context: Context = context
    private val dialog: CustomStyleDialog
    val mDialog get() = dialog
    private var cancelButton: ShapeTextView?
    private var sureButton: ShapeTextView?

    lateinit var actionListener : () -> Unit
    init {
        dialog = CustomStyleDialog(context, R.style.BaseDialogTheme)
        dialog.setContentLayout(R.layout.dialog_delete_book)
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
                actionListener()
            }
        }
        dialog.setCancelable(false)
    }
}
