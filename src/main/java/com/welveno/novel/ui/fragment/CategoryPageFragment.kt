/*
 * Shows one category page's sub-categories, passed in the arguments, as a two-column grid through
 * CategoryContentAdapter.
 */
package com.welveno.novel.ui.fragment

import androidx.recyclerview.widget.GridLayoutManager
import com.czxsxkkykj.xkkykjczxs.R
import com.welveno.novel.bean.SubCategories
import com.welveno.novel.databinding.FragmentCategoryPageBinding
import com.welveno.novel.ui.adapter.CategoryContentAdapter
import com.welveno.novel.ui.base.BaseFragment

/** One top-level category's page: a grid of its sub-categories (argument "category_data"). */
class CategoryPageFragment : BaseFragment<FragmentCategoryPageBinding>() {
    override fun getLayoutId(): Int = R.layout.fragment_category_page

    override fun initViews() {
        // Missing arguments give an empty list, so the grid shows nothing rather than failing.
        val categories = arguments?.getParcelableArrayList<SubCategories>("category_data") ?: ArrayList()
        binding.categoryList.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.categoryList.adapter = CategoryContentAdapter(requireContext(), categories)
    }
}
