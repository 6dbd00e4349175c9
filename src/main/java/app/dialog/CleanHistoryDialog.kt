/*
 * Builds a confirmation dialog for clearing search history: the cancel button only dismisses it,
 * while the sure button dismisses it and then runs actionListener. The class has no show method,
 * so callers open it through mDialog, which the init block assigns last.
 */
package app.dialog

import android.content.Context
import click.ClickUtils
import com.allen.library.shape.ShapeTextView
import com.welveno.novel.ui.activity.SearchActivity
import com.welveno.novel.view.weight.dialog.base.CustomStyleDialog
import com.czxsxkkykj.xkkykjczxs.R

/**
 * Description:清楚搜索历史弹窗
 */
class CleanHistoryDialog(context: SearchActivity) {
    val context: Context = context
    /**
     * Must be assigned before the sure button is tapped, because an unset lateinit throws when
     * invoked.
     */
    lateinit var actionListener: () -> Unit
    lateinit var mDialog: CustomStyleDialog
    private var cancelView: ShapeTextView? = null
    private var sureView: ShapeTextView? = null

    init {
        CustomStyleDialog(context, R.style.BaseDialogTheme).apply {
            setContentLayout(R.layout.dialog_clean_history)
            val contentView = getContentView()
            cancelView = contentView?.findViewById(R.id.stv_cancel)
            sureView = contentView?.findViewById(R.id.stv_sure)
            cancelView?.let {
                ClickUtils.throttleClick(2000L, it) {
                    dismiss()
                }
            }
            sureView?.let {
                ClickUtils.throttleClick(2000L, it) {
                    dismiss()
                    actionListener.invoke()
                }
            }
            setCancelable(false)
            mDialog = this
        }
    }

}
