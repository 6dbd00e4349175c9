package com.welveno.novel.ui.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.actions.ClickDispatcher
import app.actions.MultiActionClickListener
import com.czxsxkkykj.xkkykjczxs.R
import com.welveno.novel.databinding.ActivityAboutUsBinding
import com.welveno.novel.databinding.ActivityUserInformationBinding
import com.welveno.novel.ui.base.BaseActivity
import com.welveno.novel.ui.base.WebViewActivity
import com.welveno.novel.util.H5DirectCache
import kotlinx.coroutines.launch
import util.Preferences
import x3.setSex

/** Personal info: the sex row shows the stored choice and opens the sex dialog. */
class UserInformationActivity : BaseActivity<ActivityUserInformationBinding>() {
    override fun getLayoutId() = R.layout.activity_user_information

    override fun initListeners() {
        findViewById<View>(R.id.tv_sex).setOnClickListener(MultiActionClickListener(2, this, binding))
    }

    override fun initData() = showSex()

    /** The stored like type (1 male, 2 female) on the sex row; with none the row keeps its label. */
    fun showSex() {
        val sex = when (Preferences.get(0, "like_type")) { 1 -> "男"; 2 -> "女"; else -> return }
        findViewById<TextView>(R.id.tv_sex).text = "性别：$sex"
    }

    /** The sex dialog's choice, stored through setSex (which closes the dialog) and then shown on the sex row. */
    class SexSelector(val binding: ActivityUserInformationBinding) {
        fun select(sex: String, dialog: Dialog) {
            val activity = binding.root.context as UserInformationActivity
            activity.launch {
                setSex(activity, if (sex == "男") 1 else 2, dialog)
                activity.showSex()
            }
        }
    }
}

/** About the app: a row opens its web page. */
class AboutUsActivity : BaseActivity<ActivityAboutUsBinding>() {
    override fun getLayoutId() = R.layout.activity_about_us

    override fun initListeners() {
        findViewById<View>(R.id.tv_about_page).setOnClickListener(ClickDispatcher(this, 0))
    }
}

/** The recharge page (the gift-gold H5 page). */
class RechargeCenterActivity : WebViewActivity() {
    override val url: String get() = H5DirectCache.getGoldGift()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleView.text = "充值中心"
    }
}

object StartUtils {
    fun goToReadHistory(context: Context) = context.startActivity(Intent(context, ReadHistoryActivity::class.java))
}
