/*
 * Binds drawer chapter rows: each row shows "第N章" and the chapter name, copies the item's select
 * flag onto both text views, and shows the stage label only for downloaded chapters.
 */
package com.welveno.novel.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welveno.novel.bean.DrawerChapterBean
import com.czxsxkkykj.xkkykjczxs.R

/***
 * 抽屉目录
 */
class DrawerTableAdapter(mutableList: MutableList<DrawerChapterBean>) :
    BaseQuickAdapter<DrawerChapterBean, BaseViewHolder>(R.layout.item_drawer_table, mutableList) {

    override fun convert(holder: BaseViewHolder, item: DrawerChapterBean) {
        holder.setText(R.id.tv_table_name, "第${item.chapterId}章" + "   " + item.chapterName)
        holder.getView<TextView>(R.id.tv_stage).isSelected = item.select
        holder.getView<TextView>(R.id.tv_table_name).isSelected = item.select
        // Both branches set text and visibility because holders are recycled. INVISIBLE rather
        // than GONE keeps the label's space, so rows line up the same whether or not a chapter is
        // downloaded.
        if (item.downloaded) {
            holder.getView<TextView>(R.id.tv_stage).visibility = View.VISIBLE
            holder.setText(R.id.tv_stage, "已下载")
        } else {
            holder.setText(R.id.tv_stage, "")
            holder.getView<TextView>(R.id.tv_stage).visibility = View.INVISIBLE
        }
    }
}
