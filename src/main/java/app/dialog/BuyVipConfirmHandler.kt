package app.dialog

import android.view.View

internal class BuyVipConfirmHandler(
    private val owner: BuyBookDialog,
) : (View) -> Unit {
    /**
     * buyVipListener is invoked without a null check, after dismissal.
     */
    override fun invoke(view: View) {
        owner.mDialog.dismiss()
        owner.buyVipListener()
    }
}
