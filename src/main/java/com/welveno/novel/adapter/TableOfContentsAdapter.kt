/*
 * Binds table-of-contents rows from a list typed Any, each shown as "第N章" plus the chapter name.
 */
package com.welveno.novel.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welveno.novel.bean.Chapter
import com.czxsxkkykj.xkkykjczxs.R

/**
 * 目录
 */
class TableOfContentsAdapter(mutableList: ArrayList<Any>) :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_table_of_contents, mutableList) {

    override fun convert(holder: BaseViewHolder, item: Any) {
        // Every item must be a Chapter: any other type throws ClassCastException during binding.
        // After the cast, item is smart-cast for the lines below.
        item as Chapter
        holder.setText(R.id.tv_index, "第${item.chapter}章")
        holder.setText(R.id.tv_name, item.chapter_name)
    }

}
