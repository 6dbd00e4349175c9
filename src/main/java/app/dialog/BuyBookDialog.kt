/*
 * Creates a purchase dialog with a close icon, a buy-VIP button and a buy-book button, each
 * registered through ClickUtils.throttleClick with a handler that receives this wrapper. The
 * handlers reach back into mDialog and the callback fields, so those fields are the state shared
 * between the wrapper and its handlers. Unlike the shelf and group dialogs, this one never calls
 * setCancelable.
 */
package app.dialog

import android.content.Context
import android.widget.ImageView
import com.allen.library.shape.ShapeTextView
import com.welveno.novel.ui.base.BaseActivity
import com.welveno.novel.view.weight.dialog.base.CustomStyleDialog
import com.czxsxkkykj.xkkykjczxs.R
import click.ClickUtils

class BuyBookDialog(context: BaseActivity<*>) {

    val context: Context = context

    var closeListener: (() -> Unit)? = null

    var buyVipListener: (() -> Unit)? = null

    /**
     * Must be assigned before the buy-book button is clicked, because BuyBookClickListener calls
     * it without a null check.
     */
    lateinit var buyBookListener: () -> Unit

    var closeIcon: ImageView? = null

    var buyVipView: ShapeTextView? = null

    var buyBookView: ShapeTextView? = null

    /**
     * Set last in init; the handlers only touch it once a click arrives.
     */
    lateinit var mDialog: CustomStyleDialog

    init {

        val customDialog = CustomStyleDialog(context, R.style.BaseDialogTheme)

        customDialog.setContentLayout(R.layout.dialog_download_book)

        val contentView = customDialog.getContentView()

        closeIcon = contentView?.findViewById(R.id.iv_close)
        buyVipView = contentView?.findViewById(R.id.tv_buy_vip)
        buyBookView = contentView?.findViewById(R.id.tv_buy_book)

        closeIcon?.let {
            ClickUtils.throttleClick(2000, it, BuyVipCloseHandler(this))
        }

        buyVipView?.let {
            ClickUtils.throttleClick(2000, it, BuyVipConfirmHandler(this))
        }

        buyBookView?.let {
            ClickUtils.throttleClick(2000, it, BuyBookClickListener(this))
        }

        mDialog = customDialog
    }
}
