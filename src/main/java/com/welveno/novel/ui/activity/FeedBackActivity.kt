package com.welveno.novel.ui.activity

import app.actions.MultiActionClickListener
import com.czxsxkkykj.xkkykjczxs.R
import com.welveno.novel.databinding.ActivityFeedbackBinding
import com.welveno.novel.ui.base.BaseActivity

/** Feedback (extra "type"): the text and a phone or QQ number. */
class FeedBackActivity : BaseActivity<ActivityFeedbackBinding>() {
    override fun getLayoutId() = R.layout.activity_feedback

    override fun initListeners() {
        binding.tvSubmit.setOnClickListener(MultiActionClickListener(0, binding, this))
    }
}
