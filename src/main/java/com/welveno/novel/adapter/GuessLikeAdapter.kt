package com.welveno.novel.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welveno.novel.bean.GuessLike
import com.czxsxkkykj.xkkykjczxs.R
import o3.ClickRunnable
import click.ClickUtils

/**
 * 竖向排列
 */
class GuessLikeAdapter(list: MutableList<GuessLike>?) :
    BaseQuickAdapter<GuessLike, BaseViewHolder>(R.layout.item_guess_like_vertical, list) {

    override fun convert(holder: BaseViewHolder, item: GuessLike) {
        // icon_cover_default shows while the cover loads and again if the load fails.
        Glide.with(holder.itemView)
            .load(item.image)
            .placeholder(R.mipmap.icon_cover_default)
            .error(R.mipmap.icon_cover_default)
            .into(holder.itemView.findViewById<ImageView>(R.id.iv_book_cover))
        holder.setText(R.id.tv_book_name, item.book_name)
        // Row clicks go through ClickUtils.throttleClick with a 2000 ms window. A new ClickRunnable is
        // made on every bind, so it holds the item currently bound.
        ClickUtils.throttleClick(2000, holder.itemView, ClickRunnable(this,item))
    }
}
