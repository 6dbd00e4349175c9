package com.welveno.novel.ui.activity

import android.annotation.SuppressLint
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import com.welveno.novel.databinding.ActivityLogoutBinding
import com.welveno.novel.ui.base.BaseActivity
import com.czxsxkkykj.xkkykjczxs.R
import com.ralteto.booklib.db.BookViewModel

class LogoutActivity : BaseActivity<ActivityLogoutBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_logout
    }

    val viewModel: BookViewModel by viewModels()

    override fun initData() {
    }

    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    override fun initListeners() {
        val immersionBar = com.gyf.immersionbar.ImmersionBar.with(this)
        immersionBar.statusBarView(R.id.top)
        immersionBar.titleBar(R.id.top)
        immersionBar.init()

        binding.top.run {
            findViewById<TextView>(R.id.tv_title).text = "申请注销账号"
            // Back arrow in the title bar closes only this screen.
            findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        }

        // Applying shows a confirmation toast and closes the screen; this handler sends no
        // request.
        binding.btnApply.setOnClickListener {
            Toast.makeText(this, "提交成功，等待审核", Toast.LENGTH_SHORT).show()
            finish()
        }
    }
}
