/*
 * Adapter for the shelf's recently read list. Each row shows the cover, name, last chapter, the
 * time it was added and an add/open button, and editMode swaps that button for a selection icon.
 * Selection lives in selectedHistoryList, which binding only reads to set the icon. Row taps (500
 * ms throttle) and button taps (2 s throttle) go through listener objects built with the position,
 * this adapter and the item. Callers that flip editMode or change selection must notify the
 * adapter so rows rebind.
 */
package com.welveno.novel.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import click.ClickUtils.throttleClick
import com.welveno.novel.databinding.ItemReadHisitoryBinding
import com.czxsxkkykj.xkkykjczxs.R
import com.ralteto.booklib.bean.ShelfHistory
import date.DateFormatter
import image.load
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 书架最近读过适配器
 */
class ShelfHistoryAdapter(
    val context: Context,
    val history: ArrayList<ShelfHistory>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * 按下书架历史条目后回调
     */
    var listener: ShelfHistoryListener? = null

    /**
     * 是否为编辑模式
     */
    var editMode = false

    /**
     * Both colours are resolved lazily on first use, since context is only needed at bind time.
     */
    private val whiteColor by lazy { ContextCompat.getColor(context, R.color.white) }

    private val primaryColor by lazy { ContextCompat.getColor(context, R.color.colorPrimary) }

    /**
     * 已选择的历史书架
     */
    private val selectedHistoryList by lazy { ArrayList<ShelfHistory>() }

    /**
     * Returns the live backing list, not a copy, so changes made through it are what the next bind
     * sees.
     */
    val selectedHistory: ArrayList<ShelfHistory> get() {
        return selectedHistoryList
    }

    override fun getItemCount(): Int {
        return history.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ReadHistoryHolder
        val readHis = history[position]
        holder.binding.apply {
            // 封面
            rivBookCover.load(readHis.image, R.mipmap.icon_cover_default_small)
            tvBookName.text = readHis.book_name
            // 章节名
            tvChapterName.text = if (readHis.chapter_name.isNullOrEmpty()) {
                "未读"
            } else {
                "${readHis.chapter_name}"
            }
            // 时间
            val time = readHis.create_time
            // create_time must match "yyyy-MM-dd HH:mm:ss"; a null parse result falls back to
            // epoch time 0 for formatting.
            val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time)
            val date2String = DateFormatter.format(date?.time ?: 0)
            tvAddTime.text = "加入书架时间:$date2String"
            // 是否在书架
            val existShelf = readHis.existShelf
            // existShelf 0 means not on the shelf, giving a primary-filled "加入书架" button; any
            // other value gives a white "打开" button. If shapeBuilder is null the fill colour is
            // left unchanged.
            if (existShelf == 0) {
                stvAddOpen.shapeBuilder?.apply {
                    setShapeSolidColor(primaryColor)
                }?.into(stvAddOpen)
                stvAddOpen.text = "加入书架"
            } else {
                stvAddOpen.shapeBuilder?.apply {
                    setShapeSolidColor(whiteColor)
                }?.into(stvAddOpen)
                stvAddOpen.text = "打开"
            }
            // 视图静态切换
            if (editMode) {
                stvAddOpen.visibility = View.INVISIBLE
                ivSelect.visibility = View.VISIBLE
            } else {
                stvAddOpen.visibility = View.VISIBLE
                ivSelect.visibility = View.INVISIBLE
            }
            // Membership uses ShelfHistory's equals, so the icon stays selected after rebinding as
            // long as an equal item is in the selection.
            ivSelect.isSelected = selectedHistory.contains(readHis)
            // 条目点击监听
            throttleClick(500L, root, ShelfHistoryClickListener(position, this@ShelfHistoryAdapter, readHis))
            // 加入书架监听
            throttleClick(2000L, stvAddOpen, ShelfHistoryAddClickListener(position, this@ShelfHistoryAdapter, readHis))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ItemReadHisitoryBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_read_hisitory, parent, false
        )
        return ReadHistoryHolder(binding)
    }

    interface ShelfHistoryListener {
        /**
         * Default no-op, so implementers only need the two abstract callbacks.
         */
        fun onDeleteAll() {}

        /**
         * 按下书架历史条目后回调
         */
        fun onItemClick(v: View, item: ShelfHistory)

        fun onItemAddToShelf(history: ShelfHistory, position: Int)
    }

    private inner class ReadHistoryHolder(
        val binding: ItemReadHisitoryBinding
    ) : RecyclerView.ViewHolder(binding.root)

}
