/*
 * Close-button handler that notifies the optional close listener first and then dismisses the
 * owning dialog.
 */
package app.dialog

import android.view.View

internal class BuyVipCloseHandler(
    private val owner: BuyBookDialog,
) : (View) -> Unit {
    override fun invoke(view: View) {
        owner.closeListener?.invoke()
        owner.mDialog.dismiss()
    }
}
