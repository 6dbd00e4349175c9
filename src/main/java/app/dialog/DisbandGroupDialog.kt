/*
 * Confirmation dialog for disbanding a group, built in the constructor. It is shown through its
 * own show(). Both buttons are throttled to 2000 ms. Cancel only dismisses, while confirm
 * dismisses and then runs actionListener. Because the dialog is not cancelable, back presses and
 * outside taps leave it open.
 */
package app.dialog

import android.content.Context
import android.view.View
import com.allen.library.shape.ShapeTextView
import com.welveno.novel.ui.activity.GroupManagerActivity
import com.welveno.novel.view.weight.dialog.base.CustomStyleDialog
import com.czxsxkkykj.xkkykjczxs.R
import click.ClickUtils

class DisbandGroupDialog(context: GroupManagerActivity) {
    val context: Context = context
    private val dialog: CustomStyleDialog
    fun show() = dialog.show()
    private var cancelButton: ShapeTextView?
    private var sureButton: ShapeTextView?
    lateinit var actionListener : () -> Unit
    init {
        dialog = CustomStyleDialog(context, R.style.BaseDialogTheme)
        dialog.setContentLayout(R.layout.dialog_disband_group)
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
