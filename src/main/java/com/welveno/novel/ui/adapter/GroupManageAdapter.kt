/*
 * Shows the books of a shelf group as linear rows or grid cells and keeps a multi-selection of
 * them. viewType picks one layout for the whole list, and editMode shows or hides the select
 * icons. Tapping a select icon toggles that book in selectedBooks and tells listener, and tapping
 * a row opens the reader for that book. Changes to viewType or editMode only take effect after the
 * caller notifies a data change, since both are read while holders are created and bound.
 */
package com.welveno.novel.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import click.ClickUtils
import com.welveno.novel.databinding.ItemBookGroupLinearBinding
import com.welveno.novel.databinding.ItemBookManageGridBinding
import com.welveno.novel.ui.activity.GroupManagerActivity
import com.welveno.novel.ui.activity.ReadBookActivity
import com.czxsxkkykj.xkkykjczxs.R
import com.ralteto.booklib.db.BookShelf
import image.ImageLoader

class GroupManageAdapter( activity: GroupManagerActivity, val books: ArrayList<BookShelf>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val context: Context = activity
    /**
     * 1 means linear rows, and any other value means grid cells.
     */
    var viewType = 1
    /**
     * 0 hides the select icons and any other value shows them. The selection kept in selectedBooks
     * survives a switch of mode.
     */
    var editMode = 0
    var listener: OnSelectionChangedListener? = null
    /**
     * Returns the same list object as books, not a copy.
     */
    val list get() = books

    fun interface OnSelectionChangedListener {
        fun onSelectionChanged()
    }

    /**
     * Membership uses BookShelf equality, so a book counts as selected only if an equal object is
     * in this list.
     */
    val selectedBooks: ArrayList<BookShelf> by lazy { ArrayList<BookShelf>() }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 1) {
            val root = DataBindingUtil.inflate<ItemBookGroupLinearBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_book_group_linear,
                parent,
                false
            )
            return ManageLinearHolder(root)
        } else {
            val root = DataBindingUtil.inflate<ItemBookManageGridBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_book_manage_grid,
                parent,
                false
            )
            return GroupManageHolder(root)
        }
    }

    override fun getItemCount(): Int {
        return books.size
    }

    /**
     * Every position returns the same type, so the whole list switches layout together when
     * viewType changes and the list is rebound.
     */
    override fun getItemViewType(position: Int): Int {
        return this.viewType
    }

    /**
     * Rebinds every row so all select icons turn off, and does not call listener.
     */
    fun clearSelection() {
        selectedBooks.clear()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ManageLinearHolder) {
            // Visibilities are reset on every bind because holders are recycled.
            holder.binding.tvBookName.visibility = View.VISIBLE
            holder.binding.viewBookExtra.visibility = View.VISIBLE
            holder.binding.tvReadChapter.visibility = View.VISIBLE
            holder.binding.ivBookSelect.visibility = View.VISIBLE
            holder.binding.ivBookStatus.visibility = View.VISIBLE
            holder.binding.ivBookCover.visibility = View.VISIBLE
            // INVISIBLE rather than GONE keeps the row layout the same in both modes.
            if (editMode == 0) {
                holder.binding.ivBookSelect.visibility = View.INVISIBLE
            } else {
                holder.binding.ivBookSelect.visibility = View.VISIBLE
            }
            val book = books[position]
            holder.binding.ivBookSelect.isSelected = selectedBooks.contains(book)
            // Updates the icon directly instead of rebinding the row, and taps within 500 ms are
            // dropped. For example, with an empty selection a tap adds the book and marks the
            // icon, and a second tap 600 ms later removes it again. Each tap calls listener once.
            ClickUtils.throttleClick(500L, holder.binding.ivBookSelect) {
                if (selectedBooks.contains(book)) {
                    selectedBooks.remove(book)
                    holder.binding.ivBookSelect.isSelected = false
                } else {
                    selectedBooks.add(book)
                    holder.binding.ivBookSelect.isSelected = true
                }
                listener?.onSelectionChanged()
            }

            // 加载封面图片
            ImageLoader.loadImage(holder.binding.ivBookCover, book.coverImg)
            holder.binding.tvBookName.text = book.bookName

            // 设置书籍状态图标
            if (book.finish == 1) {
                holder.binding.ivBookStatus.setImageResource(R.mipmap.icon_linear_finished)
            } else {
                holder.binding.ivBookStatus.setImageResource(R.mipmap.icon_linear_serialization)
            }

            // 设置阅读状态
            if (book.haveRead == 1) {
                // A haveRead of 1 shows the last chapter name, and any other value shows the
                // unread label.
                holder.binding.tvReadChapter.text = book.chapterName.toString()
            } else {
                holder.binding.tvReadChapter.text = "未读"
            }
            // A null name or cover is passed to the reader as an empty string, and taps within
            // 2000 ms are dropped.
            ClickUtils.throttleClick(2000L, holder.binding.root) {
                ReadBookActivity.start(this@GroupManageAdapter.context,book.bookId,book.bookName?:"",book.coverImg?:"",book.finish
                )
            }
        } else if (holder is GroupManageHolder) {
            // The grid layout's add-book label is always hidden in this adapter.
            holder.binding.tvAddBook.visibility = View.INVISIBLE
            holder.binding.tvBookName.visibility = View.VISIBLE
            holder.binding.tvReadChapter.visibility = View.VISIBLE
            holder.binding.ivBookStatus.visibility = View.VISIBLE
            if (editMode == 0) {
                holder.binding.ivBookSelect.visibility = View.INVISIBLE
            } else {
                holder.binding.ivBookSelect.visibility = View.VISIBLE
            }
            // This is the same select toggle as the linear branch, kept separate because the two
            // binding classes differ.
            val book = books[position]
            holder.binding.ivBookSelect.isSelected = selectedBooks.contains(book)
            ClickUtils.throttleClick(500L, holder.binding.ivBookSelect) {
                if (selectedBooks.contains(book)) {
                    selectedBooks.remove(book)
                    holder.binding.ivBookSelect.isSelected = false
                } else {
                    selectedBooks.add(book)
                    holder.binding.ivBookSelect.isSelected = true
                }
                listener?.onSelectionChanged()
            }

            // 加载封面图片
            ImageLoader.loadImage(holder.binding.ivBookCover, book.coverImg)
            holder.binding.tvBookName.text = book.bookName

            // 设置书籍状态图标
            if (book.finish == 1) {
                holder.binding.ivBookStatus.setImageResource(R.mipmap.icon_grid_finished)
            } else {
                holder.binding.ivBookStatus.setImageResource(R.mipmap.icon_grid_serializtion)
            }

            // 设置阅读状态
            if (book.haveRead == 1) {
                holder.binding.tvReadChapter.text = book.chapterName.toString()
            } else {
                holder.binding.tvReadChapter.text = "未读"
            }
            ClickUtils.throttleClick(2000L, holder.binding.root) {
                ReadBookActivity.start(this@GroupManageAdapter.context,book.bookId,book.bookName?:"",book.coverImg?:"",book.finish
                )
            }
        }
    }

    inner class ManageLinearHolder(val binding: ItemBookGroupLinearBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class GroupManageHolder(val binding: ItemBookManageGridBinding) :
        RecyclerView.ViewHolder(binding.root)
}
