/*
 * Dismisses the purchase dialog, then runs its buyBookListener, which must already be assigned or
 * the lateinit read throws.
 */
package app.dialog

import android.view.View

class BuyBookClickListener(private val bookDialog: BuyBookDialog) : (View) -> Unit {

    override fun invoke(view: View) {
        bookDialog.mDialog.dismiss()
        bookDialog.buyBookListener.invoke()
    }
}
