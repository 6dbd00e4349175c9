/*
 * Click handler that only dismisses the owning DeleteBookDialog's mDialog.
 */
package app.dialog

import android.view.View

class CloseOptionClick(private val owner: DeleteBookDialog) : Function1<View,Unit>{
    override fun invoke(view: View) {
        owner.mDialog.dismiss()

    }
}
