/*
 * Trims the input. Missing or empty text shows a toast and stops, and so does text over 10
 * characters; otherwise actionListener gets the trimmed name, so " reading " becomes "reading".
 */
package app.dialog

import android.view.View
import toast.ToastUtils

class SubmitClickListener(private val editGroupDialog: EditGroupDialog) : (View) -> Unit {

    override fun invoke(view: View) {
        val text = editGroupDialog.inputView?.text?.toString()?.trim()
        if (text.isNullOrEmpty()) {
            ToastUtils.show("请输入文字")
            return
        }
        if (text.length > 10) {
            ToastUtils.show("最多只能10个字符")
            return
        }
        editGroupDialog.actionListener.invoke(text)
    }
}
