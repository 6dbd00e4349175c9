package com.welveno.novel.ui.adapter

import android.content.Intent
import com.welveno.novel.bean.BookInfo
import com.welveno.novel.bean.CategoryFilterBook
import com.welveno.novel.bean.SubCategories
import com.welveno.novel.ui.activity.CategoryDetailActivity
import com.welveno.novel.ui.activity.NovelDetailActivity

/** A category's book row: opens the book's detail. */
class CategoryBookClickListener(private val adapter: CategoryBookAdapter, private val book: CategoryFilterBook) : () -> Unit {
    override fun invoke() = NovelDetailActivity.ActivityLauncher.start(adapter.context, book.id.toString(), false)
}

/** A category tile: opens its books, with its own sub-categories as filter tags. */
class CategoryContentClickListener(private val adapter: CategoryContentAdapter, private val category: SubCategories) :
    () -> Unit {
    override fun invoke() = adapter.context.startActivity(Intent(adapter.context, CategoryDetailActivity::class.java).apply {
        putExtra("first_category", category.pid)
        putExtra("second_category", category.id)
        putExtra("category_name", category.category_name)
        putParcelableArrayListExtra("category_data", category.subCategories)
    })
}

/** A recommended book on the search screen: searches for its name. */
class RecommendClickListener(private val adapter: SearchRecommendAdapter, private val keyword: String) : () -> Unit {
    override fun invoke() {
        adapter.keywordListener?.onKeywordClick(keyword)
    }
}

/** A search result: opens the book's detail. */
class ResultClickListener(private val adapter: SearchResultAdapter, private val item: BookInfo) : () -> Unit {
    override fun invoke() = NovelDetailActivity.ActivityLauncher.start(adapter.context, item.id.toString(), false)
}
