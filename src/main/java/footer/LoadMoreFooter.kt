/*
 * A SmartRefreshLayout footer showing one fixed, centred text line across the full width. It
 * overrides no state callbacks, so its text stays the same while loading.
 */
package footer

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.simple.SimpleComponent

/** The load-more footer of a SmartRefreshLayout list. */
class LoadMoreFooter(context: Context) : SimpleComponent(context, null, 0), RefreshFooter {
    init {
        addView(TextView(context).apply {
            text = "加载更多"
            gravity = Gravity.CENTER
            // Vertical padding is in raw pixels, so its height varies with screen density.
            setPadding(0, 24, 0, 24)
        }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }
}
