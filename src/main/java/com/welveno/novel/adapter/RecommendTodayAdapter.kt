/*
 * Binds recommended-book cards: the cover through Glide, the name, the score, the brief, the shelf
 * button, an author/status/word-count line and the first chapter excerpt.
 */
package com.welveno.novel.adapter

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welveno.novel.bean.BookInfo
import com.czxsxkkykj.xkkykjczxs.R

/**
 * 推荐小说
 */
class RecommendTodayAdapter(mutableList: MutableList<BookInfo>) :
    BaseQuickAdapter<BookInfo, BaseViewHolder>(R.layout.item_recommend_today, mutableList) {
    override fun convert(holder: BaseViewHolder, item: BookInfo) {
        Glide.with(holder.itemView).load(item.image)
            .into(holder.itemView.findViewById<ImageView>(R.id.iv_book_cover))
        holder.setText(R.id.tv_book_name, item.bookName)
        holder.setText(R.id.tv_rating, item.score)
        // "...>" is always added to the brief, whatever its length.
        holder.setText(R.id.tv_short, "${item.brief}...>")
        // Books already on the shelf dim the button to 30% opacity and read 在书架. Other books stay
        // fully opaque and read 加书架. Both branches set alpha because holders are recycled.
        if (item.inSelf) {
            holder.itemView.findViewById<TextView>(R.id.tv_add_bookself).alpha = 0.3f
        } else {
            holder.itemView.findViewById<TextView>(R.id.tv_add_bookself).alpha = 1f
        }
        holder.setText(R.id.tv_add_bookself, if (item.inSelf) "在书架" else "加书架")
        // isEnd == 1 shows 完结, and any other value shows 连载. wordCount is divided by 10000 for 万
        // units; with an integer count, 125000 shows as "12万字".
        holder.setText(
            R.id.tv_book_status,
            "${item.author} · ${if (item.isEnd == 1) "完结" else "连载"} · ${item.wordCount / 10000}万字"
        )
        // A null firstChapter shows as an empty string.
        holder.setText(R.id.tv_first_chapter_short, item.firstChapter ?: "")
    }
}
