package app.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import click.ClickUtils
import app.utils.LazyUtils
import com.allen.library.shape.ShapeTextView
import com.welveno.novel.ui.activity.ReadBookActivity
import com.welveno.novel.view.weight.dialog.base.BottomDialog
import com.czxsxkkykj.xkkykjczxs.R

class RewardDialog(context: ReadBookActivity) {

    val context: Context = context

    /**
     * Must be assigned before the action button is clicked, or the lateinit read throws.
     */
    lateinit var actionListener: () -> Unit

    /**
     * Lazy, but init reads it when attaching the pager, so it is built during construction.
     */
    val rewardAdapter = LazyUtils.lazy(RewardPageAdapterSupplier(this))

    val highlightColor = LazyUtils.lazy(ActiveButtonColorSupplier(this))

    val backgroundColor = LazyUtils.lazy(BlackColorSupplier(this))

    val textColor = LazyUtils.lazy(DefaultButtonTextColorSupplier(this))

    val shapeColor = LazyUtils.lazy(DefaultButtonBackgroundColorSupplier(this))

    var pager: ViewPager2? = null

    var actionView: ShapeTextView? = null

    var closeView: ImageView? = null

    var goodsNameView: TextView? = null

    var amountTitleView: TextView? = null

    var amountView: TextView? = null

    var authorNameView: TextView? = null

    lateinit var dialog: BottomDialog

    init {
        val rewardDialog = BottomDialog(context, R.style.BaseDialogTheme)
        rewardDialog.setContentView(R.layout.dialog_reward)
        val contentView = rewardDialog.getContentView()

        pager = contentView?.findViewById(R.id.vp_reward)
        actionView = contentView?.findViewById(R.id.stv_action_reward)
        closeView = contentView?.findViewById(R.id.iv_dismiss_pay)

        contentView?.findViewById<TextView>(R.id.tv_dialog_title)

        goodsNameView = contentView?.findViewById(R.id.tv_goods_name)
        amountTitleView = contentView?.findViewById(R.id.tv_amount_title)
        amountView = contentView?.findViewById(R.id.tv_amount)
        authorNameView = contentView?.findViewById(R.id.tv_author_name)

        pager?.adapter = rewardAdapter.value

        closeView?.let {
            ClickUtils.throttleClick(2000, it, RewardCloseClickListener(this))
        }

        actionView?.let {
            ClickUtils.throttleClick(2000, it, RewardActionClickListener(this))
        }
        // Not cancelable; back and outside taps don't close it, the close icon does via reset().
        rewardDialog.setCancelable(false)

        dialog = rewardDialog
    }

    /**
     * Dismisses, then hides goods name, amount title and amount, clears the amount text and
     * restores the action button's default colors.
     */
    fun reset() {
        dialog.dismiss()
        // Ends with page 1 selected and a rebind requested for positions 0 and 1.
        selectPage(0)
        selectPage(1)
        goodsNameView?.visibility = View.INVISIBLE
        amountTitleView?.visibility = View.INVISIBLE
        amountView?.visibility = View.INVISIBLE
        amountView?.text = ""
        actionView?.setTextColor(textColor.value)
        actionView?.shapeBuilder?.b = shapeColor.value
        actionView?.shapeBuilder?.c(actionView)
    }

    /**
     * Only the new position is notified; the previously selected item is not refreshed here.
     */
    fun selectPage(position: Int) {
        rewardAdapter.value.selectedPage = position
        rewardAdapter.value.notifyItemChanged(position)
    }
}
