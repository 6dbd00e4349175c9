/*
 * Closes the shelf dialog first, then reports the confirmation to the listener when one is
 * present.
 */
package app.dialog

import android.view.View

class ConfirmClickListener(private val addShelfDialog: AddShelfDialog) : (View) -> Unit {

    override fun invoke(view: View) {
        addShelfDialog.dialog.dismiss()
        addShelfDialog.listener?.onConfirm()
    }
}
