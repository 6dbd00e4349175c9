/*
 * Closes the shelf dialog, then reports the cancel to the listener if one is set.
 */
package app.dialog

import android.view.View

class CancelClickListener(private val addShelfDialog: AddShelfDialog) : (View) -> Unit {

    override fun invoke(view: View) {
        addShelfDialog.dialog.dismiss()
        addShelfDialog.listener?.onCancel()
    }
}
