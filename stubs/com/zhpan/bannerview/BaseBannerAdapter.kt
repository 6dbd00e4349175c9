// Stands in for the BannerViewPager library's adapter base and view holder (com.zhpan.bannerview, not served),
// with the members the app's StoreBannerAdapter calls under their obfuscated names: b() and a(holder, item),
// and the holder's view cache b.
package com.zhpan.bannerview

import android.util.SparseArray
import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseBannerAdapter<T> {
    abstract fun b()

    abstract fun a(holder: BaseViewHolder?, item: T?)
}

class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val b = SparseArray<View>()
}
