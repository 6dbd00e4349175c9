package com.welveno.novel.ui.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import com.czxsxkkykj.xkkykjczxs.R
import com.welveno.novel.databinding.FragmentHistoryManageBinding
import com.welveno.novel.ui.adapter.HistoryManageAdapter
import com.welveno.novel.ui.base.BaseFragment

/** A page of HistoryManageActivity: the history list's placeholder rows above a select-all bar. */
class HistoryManageFragment : BaseFragment<FragmentHistoryManageBinding>() {

    override fun getLayoutId() = R.layout.fragment_history_manage

    override fun initViews() {
        binding.historyList.layoutManager = LinearLayoutManager(requireContext())
        binding.historyList.adapter = HistoryManageAdapter(requireContext())
    }

    companion object {
        /** Both pages (0 browse, 1 reading history) show the same placeholder list. */
        fun newInstance(position: Int) = HistoryManageFragment()
    }
}
