package com.welveno.novel.view.weight

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.czxsxkkykj.xkkykjczxs.R
import com.welveno.novel.databinding.ItemStoreTabBinding

/**
 * Tab strip of the book store page (rtl_store_tab in fragment_book_store): one item_store_tab row per page
 * of its ViewPager, titled by the page title; a tap shows that page, the page shown has its tab in bold.
 */
class RecyclerTabLayout(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {

    fun setUpWithViewPager(pager: ViewPager) {
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        adapter = object : Adapter<ViewHolder>() {
            override fun getItemCount() = pager.adapter?.count ?: 0

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
                object : ViewHolder(DataBindingUtil.inflate<ItemStoreTabBinding>(LayoutInflater.from(parent.context), R.layout.item_store_tab, parent, false).root) {}

            override fun onBindViewHolder(holder: ViewHolder, position: Int) {
                val tab = DataBindingUtil.getBinding<ItemStoreTabBinding>(holder.itemView)!!.tabName
                tab.text = pager.adapter?.getPageTitle(position)
                tab.typeface = if (position == pager.currentItem) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
                holder.itemView.setOnClickListener { pager.currentItem = position }
            }
        }
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                adapter?.notifyDataSetChanged()
            }
        })
    }
}
