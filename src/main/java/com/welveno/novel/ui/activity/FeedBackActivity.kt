package com.welveno.novel.ui.activity

import app.actions.BaseStruct
import app.coroutines.internal.PhoneUtils
import com.czxsxkkykj.xkkykjczxs.R
import com.welveno.novel.databinding.ActivityFeedbackBinding
import com.welveno.novel.ui.base.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Feedback (extra "type"): the text and a phone or QQ number. Submit runs MultiActionClickListener type 0's
 * checks; the button takes that listener once it comes into the build with the reader.
 */
class FeedBackActivity : BaseActivity<ActivityFeedbackBinding>() {
    override fun getLayoutId() = R.layout.activity_feedback

    override fun initListeners() {
        binding.tvSubmit.setOnClickListener {
            val phone = binding.etPhone.text.toString()
            val qq = binding.etQq.text.toString()
            when {
                binding.etContent.text.isEmpty() -> showToast("请填写反馈内容")
                phone.isEmpty() && qq.isEmpty() -> showToast("请至少填写一种联系方式")
                phone.isNotEmpty() && !PhoneUtils.isPhoneNumber(phone) -> showToast("请填写正确的手机号")
                qq.isNotEmpty() && !qq.matches(Regex("[1-9]\\d{4,14}")) -> showToast("请输入正确的QQ号")
                else -> launch(Dispatchers.IO, block = BaseStruct(this, phone.ifEmpty { qq }, null))
            }
        }
    }
}
