/*
 * Shows the signed-in user's gold record list. Setup sets the title, then fills the adapter from
 * one token-keyed request, or shows a toast when that request fails.
 */
package com.welveno.novel.ui.activity

import android.widget.TextView
import app.actions.ClickDispatcher
import com.czxsxkkykj.xkkykjczxs.R
import com.welveno.novel.adapter.PointRecordAdapter
import com.welveno.novel.databinding.ActivityPointRecordBinding
import com.welveno.novel.net.api
import com.welveno.novel.ui.base.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import user.UserCache

/** 金币明细: the gold gained and spent, newest first. */
class PointRecordActivity : BaseActivity<ActivityPointRecordBinding>() {
    /**
     * Starts empty and only gets rows once the request answers with code 200.
     */
    private val adapter = PointRecordAdapter(mutableListOf())

    override fun getLayoutId() = R.layout.activity_point_record

    override fun initListeners() {
        binding.top.findViewById<TextView>(R.id.tv_title).text = "金币明细"
        binding.top.findViewById<android.view.View>(R.id.iv_back).setOnClickListener(ClickDispatcher(this, 3))
        binding.rcvRecord.adapter = adapter
        val map = mapOf("token" to UserCache.getUser(this).token)
        launch {
            // The call runs on IO, and any exception becomes null, so the toast below covers both
            // a thrown error and a non-200 answer.
            val response = runCatching { withContext(Dispatchers.IO) { api.getPointRecord(map) } }.getOrNull()
            if (response?.code == 200) adapter.setList(response.data.list) else showToast(response?.msg ?: "请求失败，请检查网络")
        }
    }
}
