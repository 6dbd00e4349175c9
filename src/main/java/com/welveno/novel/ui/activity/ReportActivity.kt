/*
 * Sets up the report screen: an immersive status bar tied to the top view, a toolbar titled for
 * reporting with its right action hidden, and listeners for eight reason options, the content
 * field and the submit button. Reasons 1 to 3, 7 and 8 share ReportReasonListener with argument 3,
 * reasons 4 and 5 use ScreenClickListener, and reason 6 uses ClickDispatcher with 6.
 */
package com.welveno.novel.ui.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.actions.ScreenClickListener
import app.actions.BackClickListener
import app.actions.ClickDispatcher
import app.actions.ContentTextWatcher
import app.actions.ReportReasonListener
import app.actions.BindingClickListener
import com.welveno.novel.databinding.ActivityReportBinding
import com.welveno.novel.ui.base.BaseActivity
import com.czxsxkkykj.xkkykjczxs.R
import com.gyf.immersionbar.ImmersionBar

class ReportActivity : BaseActivity<ActivityReportBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_report
    }

    override fun initData() {
    }

    var titleView: TextView? = null

    override fun initListeners() {
        // The status bar view and title bar are configured first and take effect only when init()
        // runs, so init() stays last.
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarView(R.id.top)
        immersionBar.titleBar(R.id.top)
        immersionBar.init()

        // Inside with(binding) an unqualified this is the binding, so every listener that needs
        // the activity receives this@ReportActivity instead.
        with(binding) {
            tbTitle.findViewById<TextView>(R.id.tv_title).text = "举报"
            tbTitle.findViewById<TextView>(R.id.tv_right).visibility = View.GONE
            tbTitle.findViewById<ImageView>(R.id.iv_back)
                .setOnClickListener(BackClickListener(this@ReportActivity, 0))
            tvReason1.setOnClickListener(ReportReasonListener(this@ReportActivity, 3))
            tvReason2.setOnClickListener(ReportReasonListener(this@ReportActivity, 3))
            tvReason3.setOnClickListener(ReportReasonListener(this@ReportActivity, 3))
            tvReason4.setOnClickListener(ScreenClickListener(this@ReportActivity, 3))
            tvReason5.setOnClickListener(ScreenClickListener(this@ReportActivity, 3))
            tvReason6.setOnClickListener(ClickDispatcher(this@ReportActivity, 6))
            tvReason7.setOnClickListener(ReportReasonListener(this@ReportActivity, 3))
            tvReason8.setOnClickListener(ReportReasonListener(this@ReportActivity, 3))
            // Here the unqualified this is the binding, so the watcher receives the binding, while
            // the submit listener receives both the activity and the binding.
            etContent.addTextChangedListener(ContentTextWatcher(this))
            btnSubmit.setOnClickListener(BindingClickListener(4, this@ReportActivity, this))
        }

    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

}
