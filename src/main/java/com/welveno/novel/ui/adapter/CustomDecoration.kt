/*
 * Gives every item zero offsets on all four sides, because the four fixed fields are all 0, so it
 * adds no spacing around RecyclerView items.
 */
package com.welveno.novel.ui.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class CustomDecoration : RecyclerView.ItemDecoration() {
    private val left = 0
    private val top = 0
    private val right = 0
    private val bottom = 0

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.left = left
        outRect.right = right
        outRect.top = top
        outRect.bottom = bottom
    }
}
