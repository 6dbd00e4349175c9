/*
 * Lets the user bind a phone number. The get-code button passes the typed mobile to requestCode
 * and toasts once its callback runs. The submit button launches a coroutine that calls
 * BindMobileCoroutine.run with this activity. A TextWatcher on the code field enables submit, with
 * an orange fill and black text, only while the code is non-empty; clearing the field turns the
 * button grey with white text and disables it.
 */
package com.welveno.novel.ui.activity

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.widget.ImageView
import android.widget.TextView
import com.welveno.novel.databinding.ActivityBindMobilePhoneBinding
import com.welveno.novel.ui.base.BaseActivity
import com.czxsxkkykj.xkkykjczxs.R
import com.gyf.immersionbar.ImmersionBar
import app.actions.BindMobileCoroutine
import kotlinx.coroutines.launch

class BindMobilePhoneActivity : BaseActivity<ActivityBindMobilePhoneBinding>() {
    companion object {
        const val DEFAULT_VALUE = 0
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_bind_mobile_phone
    }

    override fun initData() {

    }

    override fun initListeners() {
        ImmersionBar.with(this).apply {
            statusBarView(R.id.top)
            titleBar(R.id.top)
            init()
        }
        binding.run {
            llCustomTitle.findViewById<TextView>(R.id.tv_title).setText("绑定手机")
            llCustomTitle.findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
            // The mobile text is passed exactly as typed, with no trimming or format check here,
            // and the toast appears only if requestCode invokes the callback.
            btGetCode.setOnClickListener { requestCode(etMobile.text.toString()) { showToast("验证码已发送") } }
            btSubmit.setOnClickListener { launch { BindMobileCoroutine.run(this@BindMobilePhoneActivity) } }
            etCode.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    binding.apply {
                        // A null Editable changes nothing, so the button keeps whatever state it
                        // had before.
                        if (s != null) {
                            if (s.isNotEmpty()) {
                                // When shapeBuilder is null only the text colour and enabled state
                                // change; otherwise into() reapplies the recoloured shape to the
                                // button.
                                btSubmit.shapeBuilder?.let {
                                    it.setShapeSolidColor(Color.parseColor("#e37837"))
                                    it.into(btSubmit)
                                }
                                btSubmit.setTextColor(Color.BLACK)
                                btSubmit.isEnabled = true
                            } else {
                                btSubmit.shapeBuilder?.let {
                                    it.setShapeSolidColor(Color.parseColor("#D6D9DD"))
                                    it.into(btSubmit)
                                }
                                btSubmit.setTextColor(Color.WHITE)
                                btSubmit.isEnabled = false
                            }
                        }
                    }
                }

            })
        }
    }

}
