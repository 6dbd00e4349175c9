package app.dialog

import android.view.View

class RewardCloseClickListener(private val rewardDialog: RewardDialog) : (View) -> Unit {

    override fun invoke(view: View) {
        // reset() dismisses and also restores the dialog's initial state.
        rewardDialog.reset()
    }
}
