/*
 * Shows one cell per SubCategories entry with its category_name and category_img. Taps go through
 * ClickUtils.throttleClick to a CategoryContentClickListener built from this adapter and the
 * category. The list passed in is kept as is, so positions index it directly and getItemCount is
 * its size.
 */
package com.welveno.novel.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.welveno.novel.bean.SubCategories
import com.welveno.novel.databinding.ItemCategoryBinding
import com.czxsxkkykj.xkkykjczxs.R
import java.util.ArrayList
import image.ImageLoader
import click.ClickUtils

class CategoryContentAdapter(
    context: Context,
    categories: ArrayList<SubCategories>
) : RecyclerView.Adapter<ViewHolder>() {
    val context: Context = context
    private val categories: ArrayList<SubCategories>

    init {
        this.categories = categories
    }

    override fun getItemCount(): Int {
        return categories.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ItemCategoryBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_category,
            parent,
            false
        )
        return CategoryContentHolder(binding)
    }

    override fun onBindViewHolder(holderGo: ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder returns only CategoryContentHolder.
        val holder = holderGo as CategoryContentHolder
        val category = categories[position]
        val binding = holder.binding
        binding.tvCategoryName.text = category.category_name
        // Passes 0 where the book adapters pass a default cover resource, and 14 where they pass
        // 12.
        ImageLoader.load(
            binding.ivCategoryCover,
            category.category_img,
            0,
            14
        )

        ClickUtils.throttleClick(
            2000, binding.root,
            CategoryContentClickListener(this, category)
        )
    }

    inner class CategoryContentHolder(
        val binding: ItemCategoryBinding
    ) : ViewHolder(binding.root)
}
