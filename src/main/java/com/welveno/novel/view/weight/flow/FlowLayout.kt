package com.welveno.novel.view.weight.flow

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

/** The category flow of BlobItem tags (binding field `flowType` of activity_category_detail). */
class FlowLayout(context: Context, attrs: AttributeSet?) : ViewGroup(context, attrs) {
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
    }
}
