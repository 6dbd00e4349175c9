package app.dialog

import android.content.Context
import android.view.View
import com.allen.library.shape.ShapeTextView
import com.welveno.novel.ui.activity.ReadBookActivity
import com.welveno.novel.view.weight.dialog.base.CustomStyleDialog
import com.czxsxkkykj.xkkykjczxs.R
import click.ClickUtils

/**
 * Set bookMarkId, uiBarListener and actionListener before showing; either button throws if a
 * listener is unset.
 */
class DeleteBookMarkDialog(context: ReadBookActivity) {
    val context: Context = context
    private val dialog: CustomStyleDialog
    private var cancelButton: ShapeTextView?
    private var sureButton: ShapeTextView?
    var bookMarkId = 0L
    lateinit var actionListener : (Long) -> Unit
    lateinit var uiBarListener : () -> Unit
    init {
        dialog = CustomStyleDialog(context, R.style.BaseDialogTheme)
        dialog.setContentLayout(R.layout.dialog_delete_book_mark)
        val view: View? = dialog.getContentView()
        cancelButton = view?.findViewById(R.id.stv_cancel)
        sureButton = view?.findViewById(R.id.stv_sure)

        cancelButton?.let {

            ClickUtils.throttleClick( 2000, it){
                uiBarListener.invoke()
                dialog.dismiss()
            }
        }
        sureButton?.let {
            ClickUtils.throttleClick(  2000, it){
                // The order is uiBarListener, then dismissal, then actionListener with the current
                // bookMarkId.
                uiBarListener.invoke()
                dialog.dismiss()
                actionListener(bookMarkId)
            }
        }
        // Back press cannot close it; only the buttons do.
        dialog.setCancelable(false)
    }
}
