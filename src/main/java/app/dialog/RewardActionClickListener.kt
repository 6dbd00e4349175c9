package app.dialog

import android.view.View

class RewardActionClickListener(private val rewardDialog: RewardDialog) : (View) -> Unit {

    override fun invoke(view: View) {
        // Does not dismiss; throws if actionListener was never assigned.
        rewardDialog.actionListener.invoke()
    }
}
