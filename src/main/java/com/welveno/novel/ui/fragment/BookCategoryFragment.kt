package com.welveno.novel.ui.fragment

import com.czxsxkkykj.xkkykjczxs.R
import com.welveno.novel.databinding.FragmentBookCategoryBinding
import com.welveno.novel.net.api
import com.welveno.novel.ui.adapter.CategoryTabPageAdapter
import com.welveno.novel.ui.base.BaseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The book store's categories page: one tab per top category of the server's tree, each a grid of its sub-categories. */
class BookCategoryFragment : BaseFragment<FragmentBookCategoryBinding>() {
    override fun getLayoutId() = R.layout.fragment_book_category

    override fun onViewReady() {
        launch {
            val categories = runCatching { withContext(Dispatchers.IO) { api.getIndexCategory(mapOf()).data } }.getOrNull() ?: return@launch
            binding.viewPager.adapter = CategoryTabPageAdapter(childFragmentManager, categories.toMutableList())
            binding.tabLayout.setViewPager(binding.viewPager)
        }
    }
}
