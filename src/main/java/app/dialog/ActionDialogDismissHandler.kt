/*
 * Click handler that reports a reward click to the listener and then only dismisses the owner's
 * dialog.
 */
package app.dialog

import android.view.View

internal class ActionDialogDismissHandler(
    private val owner: ReadMoreDialog,
) : (View) -> Unit {
    override fun invoke(view: View) {
        owner.listener?.onRewardClick()
        owner.mDialog.dismiss()
    }
}
