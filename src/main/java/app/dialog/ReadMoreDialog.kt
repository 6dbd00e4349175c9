/*
 * Builds the more-actions bottom sheet of the reading screen. init looks up the views once, hides
 * the VIP entry for one channel and wires each entry through a throttled click. Some entries use
 * inline lambdas that call the listener and dismiss, and others use handler objects given this
 * dialog. show() fills the book header and opens the sheet. Callbacks go through the nullable
 * listener, so with none set the inline entries still dismiss but notify nobody.
 */
package app.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import app.common.AppConfig
import click.ClickUtils
import com.allen.library.shape.ShapeTextView
import com.welveno.novel.ui.activity.ReadBookActivity
import com.welveno.novel.view.weight.dialog.base.BottomDialog
import com.czxsxkkykj.xkkykjczxs.R
import com.makeramen.roundedimageview.RoundedImageView
import image.load

/**
 * Description:阅读界面,更多dialog
 */
class ReadMoreDialog(context: ReadBookActivity) {
    val context: Context = context
    /**
     * Each inline handler calls this through ?., so a null listener silently skips those
     * callbacks.
     */
    var listener: ReadMoreListener? = null
    lateinit var mDialog: BottomDialog

    private var cancelView: TextView? = null
    private var coverView: RoundedImageView? = null
    private var bookNameView: TextView? = null
    private var authorView: TextView? = null
    private var rewardView: TextView? = null
    private var bookmarkView: TextView? = null
    private var adFreeView: TextView? = null
    private var buyVipView: TextView? = null
    private var reportView: TextView? = null
    private var detailView: ShapeTextView? = null

    init {
        BottomDialog(context, R.style.BaseDialogTheme).apply {
            setContentView(R.layout.dialog_read_more)
            val contentView = getContentView()
            cancelView = contentView?.findViewById(R.id.tv_cancel)
            coverView = contentView?.findViewById(R.id.iv_book_cover)
            bookNameView = contentView?.findViewById(R.id.tv_book_name)
            authorView = contentView?.findViewById(R.id.tv_author)
            rewardView = contentView?.findViewById(R.id.tv_show_reward)
            bookmarkView = contentView?.findViewById(R.id.tv_book_mark)
            adFreeView = contentView?.findViewById(R.id.tv_ad_free)
            buyVipView = contentView?.findViewById(R.id.tv_buy_vip)
            reportView = contentView?.findViewById(R.id.tv_report_book)
            detailView = contentView?.findViewById(R.id.stv_view_detail)

            // When the channel is exactly "002", the buy-VIP entry is hidden, so its handler below
            // cannot be tapped.
            if (AppConfig.channel == "002") {
                buyVipView?.visibility = View.GONE
            }
            rewardView?.let {
                ClickUtils.throttleClick(2000L, it) {
                    // Order matters: the listener is told first, the sheet is dismissed next, and
                    // onDismissed runs after dismiss() has been called.
                    listener?.onRewardClick()
                    dismiss()
                    listener?.onDismissed()
                }
            }
            bookmarkView?.let {
                ClickUtils.throttleClick(2000L, it) {
                    listener?.onRewardClick()
                    dismiss()
                    listener?.onBookmark()
                }
            }
            adFreeView?.let {
                ClickUtils.throttleClick(2000L, it) {
                    listener?.onRewardClick()
                    dismiss()
                    listener?.onAdFree()
                }
            }
            buyVipView?.let {
                // Handler objects receive this ReadMoreDialog rather than the BottomDialog, which
                // gives them access to listener and mDialog.
                ClickUtils.throttleClick(2000L, it, View.OnClickListener(ActionDialogBuyVipHandler(this@ReadMoreDialog)))
            }
            reportView?.let {
                ClickUtils.throttleClick(2000L, it, View.OnClickListener(ActionDialogReportHandler(this@ReadMoreDialog)))
            }
            cancelView?.let {
                ClickUtils.throttleClick(2000L, it, View.OnClickListener(ActionDialogDismissHandler(this@ReadMoreDialog)))
            }
            detailView?.let {
                ClickUtils.throttleClick(2000L, it, View.OnClickListener(ActionDialogDetailHandler(this@ReadMoreDialog)))
            }

            // setCancelable(false) is called, so closing goes through the entries here or through
            // mDialog.
            setCancelable(false)
            mDialog = this
        }
    }

    /** The header shows the book read, then the sheet opens. */
    fun show(name: String, cover: String, author: String) {
        // The author label gets a fixed prefix, and the cover call passes the default small cover
        // icon to load along with the URL.
        bookNameView?.text = name
        authorView?.text = "作者: $author"
        coverView?.load(cover, R.mipmap.icon_cover_default_small)
        mDialog.show()
    }

    /**
     * Has seven callbacks, and the inline handlers here call onRewardClick, onDismissed,
     * onBookmark and onAdFree.
     */
    interface ReadMoreListener {
        fun onRewardClick()
        fun onBookmark()
        fun onAdFree()
        fun onBuyVip()
        fun onBookDetail()
        fun onCoverClick()
        fun onDismissed()
    }

}
