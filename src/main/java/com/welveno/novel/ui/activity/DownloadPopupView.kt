/*
 * Builds a wrap-content popup with a single text row, which closes the popup and replays a click
 * on the detail screen's download button when tapped.
 */
package com.welveno.novel.ui.activity

import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

/** The detail screen's "more" menu under [anchor]: one row, which starts the whole book's download. */
class DownloadPopupView(activity: NovelDetailActivity, private val anchor: View) :
    PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
    var lineMaxNum = 0

    init {
        contentView = TextView(activity).apply {
            text = "下载全本"
            setPadding(32, 24, 32, 24)
            setBackgroundColor(0xFFFFFFFF.toInt())
            setOnClickListener {
                dismiss()
                // Reuses the detail screen's own download handler instead of starting a download
                // here.
                activity.binding.llDownload.performClick()
            }
        }
        isOutsideTouchable = true
    }

    /**
     * Opens just below the anchor's bottom-left corner.
     */
    fun show() = showAsDropDown(anchor)
}
