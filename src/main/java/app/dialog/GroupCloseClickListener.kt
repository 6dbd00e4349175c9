/*
 * Dismisses the group bottom sheet and leaves the adapter and its groups as they were.
 */
package app.dialog

import android.view.View

class GroupCloseClickListener(private val groupDialog: GroupDialog) : (View) -> Unit {

    override fun invoke(it: View) {
        groupDialog.dialog.dismiss()
    }
}
