/*
 * Empties the group-name field, and does nothing when the field was not found in the layout.
 */
package app.dialog

import android.view.View

class ClearInputClickListener(private val editGroupDialog: EditGroupDialog) : (View) -> Unit {

    override fun invoke(view: View) {
        editGroupDialog.inputView?.setText("")
    }
}
