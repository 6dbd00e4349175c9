/*
 * Binds feedback screenshot slots, where an item whose image equals "default" is the add-image
 * slot rather than a real screenshot.
 */
package com.welveno.novel.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welveno.novel.bean.FeedBackImageBean
import com.czxsxkkykj.xkkykjczxs.R

/***
 * 反馈截图
 */
class FeedBackImageAdapter(mutableList: MutableList<FeedBackImageBean>) :
    BaseQuickAdapter<FeedBackImageBean, BaseViewHolder>(R.layout.item_feedback_image,mutableList) {
    override fun convert(holder: BaseViewHolder, item: FeedBackImageBean) {
        // "default" loads the select-image mipmap, and any other value goes to Glide as the image
        // source.
        Glide.with(holder.itemView)
            .load(if (item.image == "default") R.mipmap.ic_select_image else item.image)
            .into(holder.itemView.findViewById<ImageView>(R.id.iv_image)
        )
        // Only the add-image slot hides its delete button; real screenshots show it.
        holder.setGone(R.id.iv_delete,item.image == "default")
    }
}
