/*
 * Builds a bottom sheet offering ad-free access for one book. init looks up the views, builds a
 * protocol line whose bracketed title is colored and clickable, and wires throttled clicks: the
 * benefit text opens NoAdSingleNovelActivity, the WeChat pay row runs actionListener and the close
 * icon dismisses. show() stores the book fields that the benefit click later reads, fills the
 * views and opens the sheet. Opening through mDialog.show() alone would leave those extras stale.
 */
package app.dialog

import android.content.Context
import android.content.Intent
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import click.ClickUtils
import image.ImageLoader
import com.allen.library.shape.ShapeLinearLayout
import com.welveno.novel.ui.activity.NoAdSingleNovelActivity
import com.welveno.novel.ui.base.BaseActivity
import com.welveno.novel.view.weight.dialog.base.BottomDialog
import com.czxsxkkykj.xkkykjczxs.R
import com.makeramen.roundedimageview.RoundedImageView

/**
 * Description:支付去广告弹窗
 */
class PayAdFreeDialog(context: BaseActivity<*>) {
    val context: Context = context
    /**
     * Must be set before the pay row is tapped, and it is invoked without dismissing the sheet.
     */
    lateinit var actionListener: () -> Unit
    lateinit var mDialog: BottomDialog
    private var closeView: ImageView? = null
    private var bookNameView: TextView? = null
    private var coverView: RoundedImageView? = null
    private var benefitDescView: TextView? = null
    private var protocolView: TextView? = null
    private var wxAmountView: TextView? = null
    private var wxPayLayout: ShapeLinearLayout? = null


    /**
     * Written by show() and read by the benefit click, so the extras carry whatever the last
     * show() call stored.
     */
    private var bookName = ""
    private var bookCover = ""
    private var bookAuthor = ""
    private var intro = ""

    init {
        BottomDialog(context, R.style.BaseDialogTheme).apply {
            setContentView(R.layout.dialog_pay_ad_free)
            val contentView = getContentView()
            closeView = contentView?.findViewById(R.id.iv_close)
            bookNameView = contentView?.findViewById(R.id.tv_book_name)
            coverView = contentView?.findViewById(R.id.riv_book_cover)
            benefitDescView = contentView?.findViewById(R.id.tv_benefit_desc)
            protocolView = contentView?.findViewById(R.id.tv_protocol)
            wxAmountView = contentView?.findViewById(R.id.tv_wx_amount)
            wxPayLayout = contentView?.findViewById(R.id.layout_pay_wx)

            val text = "开通前请查阅《特权服务协议》"
            val ss = android.text.SpannableString(text)
            // The range runs from the opening 《 to one past the closing 》, because the end index
            // is exclusive, so both brackets are covered.
            ss.setSpan(
                android.text.style.ForegroundColorSpan(
                    ContextCompat.getColor(
                        this.context,
                        R.color.book_buy_protocol
                    )
                ),
                text.indexOf("《"),
                text.indexOf("》") + 1,
                android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // Uses the same range as the color span, and this ClickableSpan only reacts to taps
            // because LinkMovementMethod is set on the view below.
            ss.setSpan(
                OpenAgreementSpan(this@PayAdFreeDialog, this),
                text.indexOf("《"),
                text.indexOf("》") + 1,
                android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            protocolView?.apply {
                setText(ss)
            }
            protocolView?.apply {
                setMovementMethod(LinkMovementMethod.getInstance())
            }

            benefitDescView?.let {
                ClickUtils.throttleClick(2000L, it) {
                    with(Intent(this.context, NoAdSingleNovelActivity::class.java)) {
                        putExtra("bookName", bookName)
                        putExtra("bookCover", bookCover)
                        putExtra("bookAuthor", bookAuthor)
                        putExtra("intro", intro)
                        this@apply.context.startActivity(this)
                    }
                }
            }
            wxPayLayout?.let {
                ClickUtils.throttleClick(2000L, it) {
                    actionListener.invoke()
                }
            }
            closeView?.let {
                ClickUtils.throttleClick(2000L, it) {
                    dismiss()
                }
            }
            setCancelable(false)
            mDialog = this

        }
    }

    abstract class AgreementSpan(private val dialog: PayAdFreeDialog) : ClickableSpan() {
        /**
         * Overrides the default link look so the span keeps the protocol color and drops the
         * underline.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.color = ContextCompat.getColor(dialog.context, R.color.book_buy_protocol)
            ds.isUnderlineText = false
        }

    }

    fun show(
        name: String, cover: String,
        price: String, author: String, intro: String
    ) {
        // Fields are stored before mDialog.show() so that a benefit click right after opening
        // sends this book's data.
        bookCover = cover
        this.bookAuthor = author
        bookName = name
        bookNameView?.text = name
        this.intro = intro
        coverView?.let {
            ImageLoader.load(it, cover, 0, 14)
        }
        // The price string is placed after the ￥ sign as given, without formatting, so price "6"
        // ends the label with ￥6.
        wxAmountView?.text = "微信支付￥$price"
        mDialog.show()
    }

}
