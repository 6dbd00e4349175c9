/*
 * Lists browse-history books with a cover, names, last-read time and one action button per row.
 * Outside edit mode, a row tap opens the book's details, and the button either asks the listener
 * to shelve the book or opens the reader. In edit mode, both toggle the row in a shared selection
 * list and notify the listener. Setting editMode notifies nothing, so the owner must refresh the
 * rows itself.
 */
package com.welveno.novel.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import date.DateFormatter
import com.welveno.novel.databinding.ItemReadHisitoryBinding
import com.czxsxkkykj.xkkykjczxs.R
import com.ralteto.booklib.db.BrowseHistory
import image.load as loadImage
import click.ClickUtils

class ReadHistoryAdapter(
    val context: Context,
    val histories: ArrayList<BrowseHistory>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * While null, shelving requests and selection reports are dropped, but toggling still happens.
     */
    private var listener: OnItemClickListener? = null
    fun setListener(l: OnItemClickListener) { listener = l }
    /**
     * Both colors are resolved once from the context on first bind, then reused for every row.
     */
    private val whiteColor by lazy {
        ContextCompat.getColor(context, R.color.white)
    }
    private val primaryColor by lazy {
        ContextCompat.getColor(
            context,
            R.color.colorPrimary
        )
    }
    private val selectedList by lazy { arrayListOf<BrowseHistory>() }
    /**
     * Read on each bind; only rows rebound after a change pick up the new mode.
     */
    var editMode: Boolean = false

    override fun getItemCount(): Int = histories.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val mInflater = LayoutInflater.from(parent.context)
        val view = DataBindingUtil.inflate<ItemReadHisitoryBinding>(
            mInflater,
            R.layout.item_read_hisitory, parent, false
        )
        return ReadHistoryHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ReadHistoryHolder).apply {
            val history = histories[position]
            binding.run {
                rivBookCover.loadImage(history.coverImg, R.mipmap.icon_cover_default_small)
                tvBookName.text = history.bookName
                tvChapterName.text = history.chapterName
                tvBrowseTime.text = "浏览时间:${DateFormatter.format(history.lastReadTime)}"
                // An existShelf of 0 means the book is not yet shelved: the button gets the
                // primary fill and its tap shelves the book. Any other value gives a white fill
                // and a tap that opens the reader.
                if (history.existShelf == 0) {
                    stvAddOpen.shapeBuilder?.run {
                        setShapeSolidColor(primaryColor)
                    }
                    stvAddOpen.shapeBuilder?.into(stvAddOpen)
                    stvAddOpen.text = "加入书架"
                } else {
                    stvAddOpen.shapeBuilder?.run {
                        setShapeSolidColor(whiteColor)
                    }
                    stvAddOpen.shapeBuilder?.into(stvAddOpen)
                    stvAddOpen.text = "打开"
                }
                if (editMode) {
                    // INVISIBLE, not GONE, keeps the button's space, so rows don't shift between
                    // modes.
                    stvAddOpen.visibility = View.INVISIBLE
                    ivSelect.visibility = View.VISIBLE
                } else {
                    stvAddOpen.visibility = View.VISIBLE
                    ivSelect.visibility = View.INVISIBLE
                }
                // The checked state is membership in the selection list, so it depends on
                // BrowseHistory's equals.
                ivSelect.isSelected = selectedItems.contains(history)
            }
            // Taps within 500 ms of the last are ignored. position is the one captured at bind
            // time, and notifyItemChanged rebinds the row so its check mark follows the toggle.
            ClickUtils.throttleClick(500L, itemView) {
                if (editMode) {
                    if (selectedList.contains(history)) selectedList.remove(history) else selectedList.add(
                        history
                    )
                    notifyItemChanged(position)
                    listener?.onItemClick(position, history)
                } else {
                    context.gotoBookDetailActivity(
                        bid = history.bookId,
                        coverImg = history.coverImg,
                        bookName = history.bookName
                    )
                }
            }
            // This button has a longer 2000 ms throttle; in edit mode it acts exactly like a row
            // tap.
            ClickUtils.throttleClick(2000L, binding.stvAddOpen) {
                if (editMode) {
                    if (selectedList.contains(history)) selectedList.remove(history) else selectedList.add(
                        history
                    )
                    notifyItemChanged(position)
                    listener?.onItemClick(position, history)
                } else {
                    if (history.existShelf == 0) {
                        listener?.addBookToShelf(position, history)
                        return@throttleClick
                    }
                    context.gotoReaderActivity(
                        contentPost = history.chapter,
                        bookId = history.bookId,
                        bookName = history.bookName,
                        coverImg = history.coverImg
                    )
                }
            }
        }
    }

    inner class ReadHistoryHolder(val binding: ItemReadHisitoryBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }

    /**
     * Returns the live list, not a copy: callers see later toggles, and changing the list changes
     * which rows bind as checked.
     */
    val selectedItems: ArrayList<BrowseHistory> get() {
        return selectedList
    }

    /**
     * onItemClick fires after every edit-mode toggle; addBookToShelf fires only from the button of
     * an unshelved book.
     */
    interface OnItemClickListener {
        fun onItemClick(position: Int, book: BrowseHistory)

        fun addBookToShelf(position: Int, book: BrowseHistory)

        fun onTopClicked(position: Int, book: BrowseHistory)
    }
}
