/*
 * Inflates the given layout itself and keeps its root, so getContentView can return it, then pins
 * the window to the bottom edge at full width and content height.
 */
package com.welveno.novel.view.weight.dialog.base

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/** A full-width dialog anchored to the bottom of the screen. */
open class BottomDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    private var contentView: View? = null

    override fun setContentView(layoutResID: Int) {
        val view = LayoutInflater.from(context).inflate(layoutResID, null)
        contentView = view
        super.setContentView(view)
        // Placement is set only in this layout-id overload; setContentView(View) keeps the theme's
        // default placement.
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Null until setContentView(Int) has run.
     */
    fun getContentView(): View? = contentView
}
