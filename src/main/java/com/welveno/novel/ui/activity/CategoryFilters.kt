package com.welveno.novel.ui.activity

import com.czxsxkkykj.xkkykjczxs.R
import com.welveno.novel.net.getApi
import com.welveno.novel.ui.adapter.CategoryTagAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Status tags 全部/连载/完结: isEnd "", "0" or "1"; the list reloads from page 1. */
class CategoryStatusListener(private val activity: CategoryDetailActivity) : CategoryTagAdapter.OnTagClickListener {
    override fun onTagClick(tag: String) = activity.run {
        val index = resources.getStringArray(R.array.book_category_tag_status).indexOf(tag)
        isEnd = if (index > 0) "${index - 1}" else ""
        pick(statusAdapter, tag)
    }
}

/** Word-count tags: wordCount "" for 全部, else the tag's place 1-3; the list reloads from page 1. */
class CategoryCountListener(private val activity: CategoryDetailActivity) : CategoryTagAdapter.OnTagClickListener {
    override fun onTagClick(tag: String) = activity.run {
        val index = resources.getStringArray(R.array.book_category_tag_count).indexOf(tag)
        wordCount = if (index > 0) "$index" else ""
        pick(countAdapter, tag)
    }
}

private fun CategoryDetailActivity.pick(adapter: CategoryTagAdapter, tag: String) {
    adapter.selectedTags.apply { clear(); add(tag) }
    adapter.notifyDataSetChanged()
    page = 1
    loadFilterBook(categoryIdsBuffer.toString(), isEnd, wordCount)
}

/**
 * Opened with no sub-category tags (from a book's detail): the category tree gives the opened category's
 * sub-categories as the tags, and the list loads filtered by the selected one (the given third category, else 全部).
 */
suspend fun fetchCategories(activity: CategoryDetailActivity) = activity.run {
    val tree = runCatching { getApi().getIndexCategory(mapOf()).data }.getOrNull().orEmpty()
    val tags = tree.find { it.id == firstCategory }?.subCategories?.find { it.id == secondCategory }?.subCategories.orEmpty()
    withContext(Dispatchers.Main) {
        categoryTags.addAll(tags)
        if (categoryTags.size > 1) setupCategoryFlow()
        CategoryDetailActivity.rebuildCategoryIds(this@run)
        loadFilterBook(categoryIdsBuffer.toString(), isEnd, wordCount)
    }
}
