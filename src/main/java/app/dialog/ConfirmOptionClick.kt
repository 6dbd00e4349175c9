/*
 * Click handler that dismisses DeleteBookDialog's mDialog, then invokes its actionListener.
 */
package app.dialog

import android.view.View

class ConfirmOptionClick(private val owner: DeleteBookDialog) : Function1<View,Unit> {
    override fun invoke(view: View) {
        owner.mDialog.dismiss()
        owner.actionListener.invoke()
    }
}
