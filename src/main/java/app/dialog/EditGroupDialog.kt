/*
 * Builds a non-cancelable dialog for entering a group name, with cancel, clear and confirm
 * controls, each handled by a separate listener object that holds this wrapper. Cancel dismisses
 * the dialog, clear empties inputView, and confirm validates the trimmed text before passing it to
 * actionListener. Confirm does not dismiss the dialog, so the caller's actionListener decides when
 * to close it.
 */
package app.dialog

import android.content.Context
import android.widget.EditText
import android.widget.ImageView
import click.ClickUtils
import com.allen.library.shape.ShapeTextView
import com.welveno.novel.ui.activity.GroupManagerActivity
import com.welveno.novel.view.weight.dialog.base.CustomStyleDialog
import com.czxsxkkykj.xkkykjczxs.R

class EditGroupDialog(context: GroupManagerActivity) {

    val context: Context = context

    /**
     * Receives the validated name; it must be set before confirm is clicked, or the lateinit read
     * throws.
     */
    lateinit var actionListener: (String) -> Unit

    var cancelView: ShapeTextView? = null

    var confirmView: ShapeTextView? = null

    var inputView: EditText? = null

    var clearView: ImageView? = null

    lateinit var dialog: CustomStyleDialog
    /**
     * Only valid after init has assigned dialog.
     */
    fun show() = dialog.show()

    init {
        val customStyleDialog = CustomStyleDialog(context, R.style.BaseDialogTheme)
        customStyleDialog.setContentLayout(R.layout.dialog_edit_group)

        val contentView = customStyleDialog.getContentView()

        cancelView = contentView?.findViewById(R.id.stv_cancel)
        confirmView = contentView?.findViewById(R.id.stv_sure)
        inputView = contentView?.findViewById(R.id.et_input_group)
        clearView = contentView?.findViewById(R.id.iv_clean_name)

        cancelView?.let {
            ClickUtils.throttleClick(2000, it, DismissClickListener(this))
        }

        clearView?.let {
            ClickUtils.throttleClick(2000, it, ClearInputClickListener(this))
        }

        confirmView?.let {
            ClickUtils.throttleClick(2000, it, SubmitClickListener(this))
        }
        customStyleDialog.setCancelable(false)

        dialog = customStyleDialog
    }
}
