/*
 * Builds a dialog that collects a group name. The cancel button clears the input and dismisses,
 * while the sure button checks the trimmed text and passes it to actionListener. Views are looked
 * up once in init, and mDialog is assigned last, so show() works only after construction finishes.
 */
package app.dialog

import android.content.Context
import android.widget.EditText
import click.ClickUtils
import toast.ToastUtils
import com.allen.library.shape.ShapeTextView
import com.welveno.novel.ui.base.BaseActivity
import com.welveno.novel.view.weight.dialog.base.CustomStyleDialog
import com.czxsxkkykj.xkkykjczxs.R

/**
 * Description:创建分组的dialog
 */
class CreateGroupDialog(context: BaseActivity<*>) {
    val context: Context = context
    lateinit var actionListener: (name: String) -> Unit
    lateinit var mDialog: CustomStyleDialog
    fun show() = mDialog.show()
    private var cancelView: ShapeTextView? = null
    private var sureView: ShapeTextView? = null
    private var inputView: EditText? = null

    init {
        CustomStyleDialog(context, R.style.BaseDialogTheme).apply {
            setContentLayout(R.layout.dialog_create_group)
            val contentView = getContentView()
            cancelView = contentView?.findViewById(R.id.stv_cancel)
            sureView = contentView?.findViewById(R.id.stv_sure)
            inputView = contentView?.findViewById(R.id.et_input_group)

            cancelView?.let {
                ClickUtils.throttleClick(2000L, it) {
                    // Clearing here means a reopened dialog starts with an empty field.
                    inputView?.setText("")
                    dismiss()
                }
            }
            sureView?.let {
                ClickUtils.throttleClick(2000L, it) click@{
                    //过滤前后空格
                    val name = inputView?.text?.toString()?.trim()

                    //判断是否为空
                    if (name.isNullOrEmpty()) {
                        ToastUtils.show("请输入文字")
                        return@click
                    }

                    // Length counts characters after trimming, so "  abc  " becomes "abc" (length
                    // 3) and passes, while 11 characters are rejected.
                    if (name.length > 10) {
                        ToastUtils.show("最多只能10个字符")
                        return@click
                    }
                    // The dialog stays open after a valid name is passed on, so closing it is left
                    // to the caller through mDialog.
                    actionListener.invoke(name)
                }
            }

            setCancelable(false)
            mDialog = this
        }
    }

}
