/*
 * Banner adapter that loads each BookStoreBannerData's imgUrl into the iv_banner_cover ImageView.
 * The view lookup is stored in holder.b keyed by view id, so findViewById runs once per holder.
 */
package com.welveno.novel.ui.adapter

import android.view.View
import android.widget.ImageView
import com.welveno.novel.bean.BookStoreBannerData
import com.czxsxkkykj.xkkykjczxs.R
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import image.load

/**
 * 书城banner适配器
 */
class StoreBannerAdapter : BaseBannerAdapter<BookStoreBannerData>() {

    /**
     * Empty here; nothing is done.
     */
    override fun b() {}

    override fun a(holder: BaseViewHolder?, item: BookStoreBannerData?) {
        // 封面视图从持有者的缓存中取，未缓存时查找后存入
        val view: ImageView? = if (holder != null) {
            val views = holder.b
            var cover = views.get(R.id.iv_banner_cover) as View?
            if (cover == null) {
                cover = holder.itemView.findViewById(R.id.iv_banner_cover)
                views.put(R.id.iv_banner_cover, cover)
            }
            cover as ImageView?
        } else {
            null
        }
        // A null holder, or no view found, skips loading; a null item passes a null URL to load.
        view?.apply {
            load(item?.imgUrl)
        }
    }
}
