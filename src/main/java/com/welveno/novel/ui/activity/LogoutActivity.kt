/*
 * Shows the account-cancellation screen. The back arrow closes it, and the apply button hands this
 * activity to unregister inside a coroutine started on the activity, so the request can suspend
 * without blocking the UI thread.
 */
package com.welveno.novel.ui.activity

import android.annotation.SuppressLint
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import app.actions.unregister
import com.welveno.novel.databinding.ActivityLogoutBinding
import com.welveno.novel.ui.base.BaseActivity
import com.czxsxkkykj.xkkykjczxs.R
import com.ralteto.booklib.db.BookViewModel
import kotlinx.coroutines.launch

class LogoutActivity : BaseActivity<ActivityLogoutBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_logout
    }

    val viewModel: BookViewModel by viewModels()

    override fun initData() {
    }

    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    override fun initListeners() {
        // The status-bar view and title bar are both pointed at the top layout before init(),
        // which applies the settings in one pass.
        val immersionBar = com.gyf.immersionbar.ImmersionBar.with(this)
        immersionBar.statusBarView(R.id.top)
        immersionBar.titleBar(R.id.top)
        immersionBar.init()

        binding.top.run {
            findViewById<TextView>(R.id.tv_title).text = "申请注销账号"
            findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        }

        // Applying sends the cancellation with the user's token; once done the user is signed out
        // and the screen closes.
        binding.btnApply.setOnClickListener {
            // The activity is named explicitly because inside launch "this" is the coroutine
            // scope, not the Activity that unregister needs.
            launch { unregister(this@LogoutActivity) }
        }
    }
}
