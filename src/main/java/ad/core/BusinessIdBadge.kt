/*
 * Adds a small white-on-dark text label with the business id to the top end corner of a
 * FrameLayout.
 */
package ad.core

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.TextView
import com.czxsxkkykj.xkkykjczxs.R

/**
 * Shows the business id as a badge at the top of the root view, once.
 */
class BusinessIdBadge(
    private val activity: Activity,
    private val businessId: String,
    private val rootView: FrameLayout
) {
    fun invoke() {
        // The badge is found by its fixed view id, so calling invoke again on the same root adds
        // nothing.
        if (rootView.findViewById<TextView>(R.id.id_bid_float_view) != null) return
        val badge = TextView(activity).apply {
            id = R.id.id_bid_float_view
            text = businessId
            setTextColor(Color.WHITE)
            // 0xCC is the alpha byte, so the background is black at about 80% opacity.
            setBackgroundColor(0xCC000000.toInt())
        }
        rootView.addView(badge, FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.TOP or Gravity.END))
    }
}
