/*
 * Initializer for GroupDialog's lazy adapter; it builds a DialogGroupAdapter on the dialog's
 * context with an empty, mutable group list.
 */
package app.dialog

import com.welveno.novel.ui.adapter.DialogGroupAdapter

class GroupAdapterFactory(private val groupDialog: GroupDialog) : () -> DialogGroupAdapter {

    override fun invoke(): DialogGroupAdapter {
        return DialogGroupAdapter(groupDialog.context, ArrayList())
    }
}
