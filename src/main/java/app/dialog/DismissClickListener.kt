/*
 * Closes the edit-group dialog without reading or reporting the typed name.
 */
package app.dialog

import android.view.View

class DismissClickListener(private val editGroupDialog: EditGroupDialog) : (View) -> Unit {

    override fun invoke(view: View) {
        editGroupDialog.dialog.dismiss()
    }
}
