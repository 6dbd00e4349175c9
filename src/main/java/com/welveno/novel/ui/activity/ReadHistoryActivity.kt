/*
 * Hosts two history tabs in a pager, and toggles a single edit flag from the 管理 button, posting
 * each new value on the event bus.
 */
package com.welveno.novel.ui.activity

import com.czxsxkkykj.xkkykjczxs.R
import com.welveno.novel.databinding.ActivityReadHistoryBinding
import com.welveno.novel.event.ReadHistoryManageEvent
import com.welveno.novel.ui.adapter.HistoryTabPageAdapter
import com.welveno.novel.ui.base.BaseActivity
import org.greenrobot.eventbus.EventBus

/** Browse history and reading history, in two tabs; "管理" puts both into edit mode until "完成". */
class ReadHistoryActivity : BaseActivity<ActivityReadHistoryBinding>() {
    /**
     * Starts false, which matches the 管理 label; only the manage button flips it.
     */
    private var editing = false

    override fun getLayoutId() = R.layout.activity_read_history

    override fun initListeners() {
        binding.viewPager.adapter = HistoryTabPageAdapter(supportFragmentManager, listOf("浏览历史", "阅读历史"))
        binding.tabLayout.setViewPager(binding.viewPager)
        binding.back.setOnClickListener { finish() }
        binding.tvManage.setOnClickListener {
            editing = !editing
            binding.tvManage.text = if (editing) "完成" else "管理"
            // Posts the flipped value, so the first tap sends true while 完成 shows and the next tap
            // sends false.
            EventBus.getDefault().post(ReadHistoryManageEvent(editing))
        }
    }
}
