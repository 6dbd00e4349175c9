/*
 * Hosts the four main pages in a ViewPager with a tab button for each; selectTab moves the pager
 * without animation and marks only the chosen button selected, starting at the shelf.
 */
package com.welveno.novel.ui.main

import com.czxsxkkykj.xkkykjczxs.R
import com.welveno.novel.databinding.ActivityMainBinding
import com.welveno.novel.ui.adapter.FragmentAdapter
import com.welveno.novel.ui.base.BaseActivity
import com.welveno.novel.ui.fragment.BookShelfFragment
import com.welveno.novel.ui.fragment.BookStoreFragment
import com.welveno.novel.ui.fragment.MineFragment
import com.welveno.novel.ui.fragment.RewardFragment

class MainActivity : BaseActivity<ActivityMainBinding>() {

    /**
     * Lazy because binding only exists after onCreate; the list's order must match the pages'
     * indices.
     */
    private val tabs by lazy { listOf(binding.tabShelf, binding.tabStore, binding.tabWelfare, binding.tabMine) }

    override fun getLayoutId(): Int = R.layout.activity_main

    override fun initView() {
        binding.viewPager.adapter = FragmentAdapter(this).apply {
            addFragment(BookShelfFragment(), 0, 0)
            addFragment(BookStoreFragment(), 1, 1)
            addFragment(RewardFragment(), 2, 2)
            addFragment(MineFragment(), 3, 3)
        }
    }

    override fun initListeners() {
        tabs.forEachIndexed { index, tab -> tab.setOnClickListener { selectTab(index) } }
    }

    override fun initData() {
        selectTab(0)
    }

    fun selectTab(index: Int) {
        // Skips the move when the adapter is missing or the index is past its page count.
        if (index < (binding.viewPager.adapter?.itemCount ?: 0)) binding.viewPager.setCurrentItem(index, false)
        tabs.forEachIndexed { i, tab -> tab.isSelected = i == index }
    }
}
