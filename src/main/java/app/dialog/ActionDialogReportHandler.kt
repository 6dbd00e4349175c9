/*
 * Click handler that reports a reward click, dismisses the owner's dialog, then calls onBookDetail
 * on the listener; with no listener, only the dismissal happens.
 */
package app.dialog

import android.view.View

internal class ActionDialogReportHandler(
    private val owner: ReadMoreDialog,
) : (View) -> Unit {
    override fun invoke(view: View) {
        owner.listener?.onRewardClick()
        owner.mDialog.dismiss()
        owner.listener?.onBookDetail()
    }
}
