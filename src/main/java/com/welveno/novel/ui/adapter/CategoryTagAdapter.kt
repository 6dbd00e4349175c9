/*
 * Shows each string of tags as a tag row, drawn as selected when the same string is in
 * selectedTags, and hands throttled taps on the tag text to tagListener. The adapter never edits
 * selectedTags itself, so whoever handles onTagClick must change that list and rebind the rows for
 * the highlight to follow.
 */
package com.welveno.novel.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import click.ClickUtils
import com.welveno.novel.databinding.ItemCategoryTagBinding
import com.welveno.novel.ui.activity.CategoryDetailActivity
import com.czxsxkkykj.xkkykjczxs.R

class CategoryTagAdapter(activity: CategoryDetailActivity, private val tags: ArrayList<String>) :
    RecyclerView.Adapter<CategoryTagAdapter.CategoryTagHolder>() {
    val context: Context = activity
    /**
     * Compared by string equality, so duplicate strings in tags share one selection state.
     */
    val selectedTags: ArrayList<String> by lazy { ArrayList<String>() }
    var tagListener: OnTagClickListener? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryTagHolder {
        return CategoryTagHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_category_tag,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return tags.size
    }

    override fun onBindViewHolder(holder: CategoryTagHolder, position: Int) {
        val tag = tags[position]
        holder.binding.tvTagText.text = tag
        val isSelected = selectedTags.contains(tag)
        holder.binding.tvTagText.isSelected = isSelected
        // Taps closer together than 500 ms are dropped, and with no listener set a tap does
        // nothing.
        ClickUtils.throttleClick(500L, holder.binding.tvTagText) {
            tagListener?.onTagClick(tag)
        }
    }

    inner class CategoryTagHolder(val binding: ItemCategoryTagBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface OnTagClickListener {
        fun onTagClick(tag: String)
    }
}
