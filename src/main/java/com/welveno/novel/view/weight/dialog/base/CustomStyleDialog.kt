package com.welveno.novel.view.weight.dialog.base

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/** A dialog centred on the screen, its body inflated from a layout. */
open class CustomStyleDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    private var contentView: View? = null

    fun setContentLayout(layoutResId: Int) {
        val view = LayoutInflater.from(context).inflate(layoutResId, null)
        contentView = view
        setContentView(view)
        window?.setGravity(Gravity.CENTER)
        window?.setLayout((context.resources.displayMetrics.widthPixels * 0.8).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun getContentView(): View? = contentView

    /** Night mode dims the screen behind the dialog further. */
    fun applyTheme(night: Boolean) {
        window?.setDimAmount(if (night) 0.8f else 0.5f)
    }
}
