package app.dialog

import android.view.View

internal class BuyVipConfirmHandler(
    private val owner: BuyBookDialog,
) : (View) -> Unit {
    /**
     * buyVipListener, when set, is invoked after dismissal.
     */
    override fun invoke(view: View) {
        owner.mDialog.dismiss()
        owner.buyVipListener?.invoke()
    }
}
