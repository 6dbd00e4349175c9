/*
 * Adapts a list of GroupEntity groups to a grouped RecyclerView adapter, each group having a
 * header text and bookmark children. A child row shows the bookmark content and its markTime
 * formatted as a date.
 */
package com.welveno.novel.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welveno.novel.ui.activity.ReadBookActivity
import com.czxsxkkykj.xkkykjczxs.R
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter
import com.donkingliang.groupedadapter.holder.BaseViewHolder
import com.ralteto.booklib.bean.GroupEntity
import com.ralteto.booklib.db.BookMark
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

open class GroupedListAdapter(activity: ReadBookActivity ,var groups: ArrayList<GroupEntity>) :
    GroupedRecyclerViewAdapter(activity) {
    override fun b() {}

    /* 获取组的个数 */
    override fun g(): Int {
        return groups?.size ?: 0
    }

    /* 获取子项的个数 */
    override fun d(groupPosition: Int): Int {
        val children = groups[groupPosition].children
        // A group whose children is null counts as having none.
        return children?.size ?: 0
    }

    override fun k(): Boolean {
        // False only when this object is a BookMarkAdapter, and true for this class and any other
        // subclass.
        return this !is BookMarkAdapter
    }

    /* 创建空布局 */
    override fun e(group: ViewGroup): View? {
        return LayoutInflater.from(e).inflate(R.layout.layout_book_mark_empty, group, false)
    }

    override fun f(): Int {
        return R.layout.adapter_footer
    }

    /* 绑定子布局 */
    public override fun n(
        holder: BaseViewHolder,
        groupPosition: Int,
        childPosition: Int
    ) {
        // Children must be BookMark objects, and anything else throws ClassCastException here.
        val bookMark = groups[groupPosition].children[childPosition] as BookMark
        holder.a(R.id.tv_child, bookMark.markContent)
        val markTime = bookMark.markTime
        val date = Date(markTime)
        // markTime is read as epoch milliseconds, shown in the device time zone. For example, a
        // mark made at 14:05:09 on 3 March shows as 03-03  14:05:09, with two spaces between date
        // and time.
        val time = SimpleDateFormat("MM-dd  HH:mm:ss", Locale.CHINA).format(date)
        holder.a(R.id.tv_time,time)
    }

    /* 绑定头部布局 */
    public override fun p(holder: BaseViewHolder, groupPosition: Int) {
        holder.a(R.id.tv_header, groups[groupPosition].header)
    }

    override fun o() {}

    override fun i() {}
    override fun l() {}

}
