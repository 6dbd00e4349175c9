/*
 * Shows the total size of the app's cache directory on one row, and passes that row's taps to a
 * shared click listener.
 */
package com.welveno.novel.ui.activity

import app.actions.ViewClickListener
import com.czxsxkkykj.xkkykjczxs.R
import com.welveno.novel.databinding.ActivityClearCacheBinding
import com.welveno.novel.ui.base.BaseActivity

/** The app's cache size; a tap clears it. */
class ClearCacheActivity : BaseActivity<ActivityClearCacheBinding>() {
    override fun getLayoutId() = R.layout.activity_clear_cache

    override fun initListeners() {
        // Walks every file under cacheDir, nested ones included, so 2048 bytes in all shows as
        // 2.00KB and an empty cache as 暂未发现.
        val size = cacheDir.walkBottomUp().filter { it.isFile }.sumOf { it.length() }
        binding.tvCacheSize.text = if (size == 0L) "暂未发现" else "%.2fKB".format(size / 1024.0)
        binding.tvCacheSize.setOnClickListener(ViewClickListener(0, binding, this))
    }
}
