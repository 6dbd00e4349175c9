/*
 * A tag that toggles on click: tapping a selected tag only asks the listener to deselect it, while
 * tapping an unselected one selects it and reports it. Selection is shown by text colour alone.
 */
package com.welveno.novel.view.weight.flow

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView

/** One category tag in a FlowLayout, at [index]; a tap asks its listener to check or uncheck it. */
class BlobItem(context: Context, private val index: Int) : AppCompatTextView(context) {
    private var listener: OnItemCheckListener? = null

    init {
        // Padding is in raw pixels, not dp.
        setPadding(28, 14, 28, 14)
        deselect()
        setOnClickListener {
            // Without a listener, taps change nothing.
            val l = listener ?: return@setOnClickListener
            if (isSelected) {
                l.onDeselected(index)
            } else if (index == 0 || l.selectedCount() < 3) {
                select()
                l.onSelected(index)
            }
        }
    }

    fun select() {
        isSelected = true
        setTextColor(0xFFFF6600.toInt())
    }

    fun deselect() {
        isSelected = false
        setTextColor(0xFF666666.toInt())
    }

    fun setOnItemCheckListener(listener: OnItemCheckListener) {
        this.listener = listener
    }

    interface OnItemCheckListener {
        fun selectedCount(): Int
        fun onSelected(index: Int)
        fun onDeselected(index: Int)
    }
}
