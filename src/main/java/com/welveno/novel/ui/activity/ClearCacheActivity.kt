package com.welveno.novel.ui.activity

import com.czxsxkkykj.xkkykjczxs.R
import com.welveno.novel.databinding.ActivityClearCacheBinding
import com.welveno.novel.ui.base.BaseActivity

/** The app's cache size; a tap clears it (ViewClickListener type 0's work, which it joins with the reader). */
class ClearCacheActivity : BaseActivity<ActivityClearCacheBinding>() {
    override fun getLayoutId() = R.layout.activity_clear_cache

    override fun initListeners() {
        val size = cacheDir.walkBottomUp().filter { it.isFile }.sumOf { it.length() }
        binding.tvCacheSize.text = if (size == 0L) "暂未发现" else "%.2fKB".format(size / 1024.0)
        binding.tvCacheSize.setOnClickListener {
            if (binding.tvCacheSize.text == "暂未发现") showToast("已经很干净了~")
            else if (cacheDir.deleteRecursively()) {
                showToast("清理成功~")
                binding.tvCacheSize.text = "已清理"
            }
        }
    }
}
