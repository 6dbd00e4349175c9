/*
 * Shows two tabs, browsing history and reading history, in a ViewPager bound to the tab layout;
 * all setup happens in initListeners.
 */
package com.welveno.novel.ui.activity

import app.actions.ScreenClickListener
import com.welveno.novel.databinding.ActivityHistoryManageBinding
import com.welveno.novel.ui.adapter.HistoryManageTabPageAdapter
import com.welveno.novel.ui.base.BaseActivity
import com.czxsxkkykj.xkkykjczxs.R

class HistoryManageActivity : BaseActivity<ActivityHistoryManageBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_history_manage
    }

    override fun initData() {
    }

    override fun initListeners() {
        binding.apply {
            viewPager.adapter = HistoryManageTabPageAdapter(
                supportFragmentManager,
                listOf("浏览历史", "阅读历史")
            )
            tabLayout.setViewPager(viewPager)
            // Back-button handling is delegated to ScreenClickListener with argument 0.
            back.setOnClickListener(ScreenClickListener(this@HistoryManageActivity, 0))
        }
    }

}
