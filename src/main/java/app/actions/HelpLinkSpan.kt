/*
 * A clickable text span on the VIP purchase screen that opens help and feedback when tapped and
 * draws its text in the agreement link colour from resources.
 */
package app.actions

import android.content.Intent
import android.graphics.Paint
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.welveno.novel.ui.activity.BuyVipActivity
import com.welveno.novel.ui.activity.HelpAndFeedBackActivity
import com.czxsxkkykj.xkkykjczxs.R

class HelpLinkSpan(val activity: BuyVipActivity) : ClickableSpan() {
    override fun onClick(widget: View) {
        activity.startActivity(Intent(activity, HelpAndFeedBackActivity::class.java))
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // These settings are applied after the default link styling from super, so they override
        // it.
        ds.isAntiAlias = true
        ds.isUnderlineText = false
        ds.flags = Paint.UNDERLINE_TEXT_FLAG
        ds.color = ContextCompat.getColor(activity, R.color.tv_vip_agreement)
    }
}
