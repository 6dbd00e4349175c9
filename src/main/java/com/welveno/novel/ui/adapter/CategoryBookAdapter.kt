/*
 * Lists CategoryFilterBook entries one row each, binding the cover, name, brief, a status line and
 * the score. Row taps go through ClickUtils.throttleClick to a CategoryBookClickListener that gets
 * this adapter and the book. The constructor takes a CategoryDetailActivity but keeps it in a
 * Context field, and it keeps the caller's books list rather than a copy.
 */
package com.welveno.novel.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.welveno.novel.bean.CategoryFilterBook
import com.welveno.novel.databinding.ItemCategoryBookBinding
import com.welveno.novel.ui.activity.CategoryDetailActivity
import com.czxsxkkykj.xkkykjczxs.R
import java.util.ArrayList
import image.ImageLoader
import click.ClickUtils

class CategoryBookAdapter(
    context: CategoryDetailActivity,
    books: ArrayList<CategoryFilterBook>
) : RecyclerView.Adapter<ViewHolder>() {
    val context: Context
    val books: ArrayList<CategoryFilterBook>

    init {
        this.context = context
        this.books = books
    }

    override fun getItemCount(): Int {
        return books.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ItemCategoryBookBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_category_book,
            parent,
            false
        )
        return CategoryBookHolder(binding)
    }

    override fun onBindViewHolder(holderGo: ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only returns CategoryBookHolder.
        val holder = holderGo as CategoryBookHolder
        val binding = holder.binding
        val book = books[position]
        ImageLoader.load(
            binding.ivBookCover,
            book.image,
            R.mipmap.icon_cover_default_small,
            12
        )
        binding.tvBookName.text = book.book_name
        binding.tvBookBrief.text = book.brief
        // An is_end of 1 gives 完结 and any other value gives 连载. Counts of 10000 or more are shown
        // in whole 万 by integer division, so is_end 1 with 25000 words gives 完结 · 2万字, while 9999
        // words end in 9999字.
        val status: String = (if (book.is_end == 1) "完结" else "连载") + " · " +
                if (book.word_count >= 10000) (book.word_count / 10000).toString() + "万字" else book.word_count.toString() + "字"
        binding.tvBookStatus.text = status
        val score = "" + book.score
        binding.tvBookScore.text = score

        ClickUtils.throttleClick(
            2000, binding.root,
            CategoryBookClickListener(this, book)
        )
    }

    inner class CategoryBookHolder(
        val binding: ItemCategoryBookBinding
    ) : ViewHolder(binding.root)
}
