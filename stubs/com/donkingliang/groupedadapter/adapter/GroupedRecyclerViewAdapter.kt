// Stands in for GroupedRecyclerViewAdapter (com.github.donkingliang:GroupedRecyclerViewAdapter, not served by a
// registry): groups shown as a header row, its child rows and, when k() is true, a footer row, or an empty view, with
// the members the app calls under their obfuscated names (g group count, d child count, p/n bind a header/child, f
// footer layout, e empty view, c/d child tap and long-press listeners). Header and child rows use the app's
// adapter_header and adapter_child layouts: the app adapter's own layout getters were decompiled without values.
package com.donkingliang.groupedadapter.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.donkingliang.groupedadapter.holder.BaseViewHolder

abstract class GroupedRecyclerViewAdapter(protected val e: Context) : RecyclerView.Adapter<BaseViewHolder>() {
    var c: OnChildClickListener? = null
    var d: OnChildClickListener? = null
    private var empty = false

    interface OnChildClickListener {
        fun onChildClick(adapter: GroupedRecyclerViewAdapter, holder: BaseViewHolder, groupPosition: Int, childPosition: Int)
    }

    abstract fun g(): Int
    abstract fun d(groupPosition: Int): Int
    abstract fun f(): Int
    abstract fun p(holder: BaseViewHolder, groupPosition: Int)
    abstract fun n(holder: BaseViewHolder, groupPosition: Int, childPosition: Int)
    open fun k(): Boolean = true
    open fun e(group: ViewGroup): View? = null
    open fun b() {}
    open fun o() {}
    open fun i() {}
    open fun l() {}

    fun showEmptyView(show: Boolean) {
        empty = show
        notifyDataSetChanged()
    }

    fun notifyDataChanged() = notifyDataSetChanged()

    private val showsEmpty get() = empty && g() == 0

    /** Row [position] as (type, group, child): type 0 header, 1 child, 2 footer. */
    private fun locate(position: Int): Triple<Int, Int, Int> {
        var p = position
        for (group in 0 until g()) {
            if (p == 0) return Triple(0, group, -1)
            p--
            if (p < d(group)) return Triple(1, group, p)
            p -= d(group)
            if (k()) {
                if (p == 0) return Triple(2, group, -1)
                p--
            }
        }
        throw IndexOutOfBoundsException("row $position")
    }

    override fun getItemCount() = if (showsEmpty) 1 else (0 until g()).sumOf { 1 + d(it) + if (k()) 1 else 0 }

    override fun getItemViewType(position: Int) = if (showsEmpty) 3 else locate(position).first

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        if (viewType == 3) return BaseViewHolder(e(parent) ?: View(e))
        val layout = if (viewType == 2) f() else e.resources.getIdentifier(
            if (viewType == 0) "adapter_header" else "adapter_child", "layout", e.packageName
        )
        return BaseViewHolder(LayoutInflater.from(e).inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        if (showsEmpty) return
        val (type, group, child) = locate(position)
        when (type) {
            0 -> p(holder, group)
            1 -> {
                n(holder, group, child)
                holder.itemView.setOnClickListener { c?.onChildClick(this, holder, group, child) }
                holder.itemView.setOnLongClickListener { d?.onChildClick(this, holder, group, child) != null }
            }
        }
    }
}
