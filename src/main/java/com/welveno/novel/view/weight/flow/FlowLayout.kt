package com.welveno.novel.view.weight.flow

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import java.lang.ref.WeakReference

/** The category flow of BlobItem tags (binding field `flowType` of activity_category_detail): rows that wrap. */
class FlowLayout(context: Context, attrs: AttributeSet?) : ViewGroup(context, attrs) {
    var transitionEnabled = false
    var itemTransition: LayoutTransition? = null
    var selectedPosition = 0

    /** Tags taken out of the flow, shown again when "全部" is picked; [fixedView] stays as it is. */
    val hiddenViews = ArrayList<WeakReference<View>>()
    var fixedView: View? = null

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        setMeasuredDimension(width, resolveSize(place(width, false), heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        place(r - l, true)
    }

    /** Walks the visible children row by row; returns the height they take. */
    private fun place(width: Int, layout: Boolean): Int {
        var x = 0
        var y = 0
        var rowHeight = 0
        for (child in children.filter { it.visibility != GONE }) {
            if (x > 0 && x + child.measuredWidth > width) {
                x = 0
                y += rowHeight
                rowHeight = 0
            }
            if (layout) child.layout(x, y, x + child.measuredWidth, y + child.measuredHeight)
            x += child.measuredWidth
            rowHeight = maxOf(rowHeight, child.measuredHeight)
        }
        return y + rowHeight
    }
}
