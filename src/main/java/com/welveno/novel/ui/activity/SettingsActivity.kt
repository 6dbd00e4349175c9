package com.welveno.novel.ui.activity

import android.content.Intent
import androidx.activity.viewModels
import com.czxsxkkykj.xkkykjczxs.R
import com.ralteto.booklib.db.BookViewModel
import com.welveno.novel.databinding.ActivitySettingsBinding
import com.welveno.novel.event.LogoutEvent
import com.welveno.novel.ui.base.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import user.UserCache

/**
 * Settings: personal info, account and security, cache, about, sign out. The rows do what ClickDispatcher type 7,
 * ui.adapter.ClickHandler kind 3 and ActivityClickListener2 type 4 do for this screen; they take those listeners
 * once the listeners come into the build with the reader.
 */
class SettingsActivity : BaseActivity<ActivitySettingsBinding>() {
    val bookViewModel: BookViewModel by viewModels()

    override fun getLayoutId() = R.layout.activity_settings

    override fun initListeners() {
        binding.tvUserInfo.setOnClickListener {
            if (UserCache.isLoggedIn(this)) startActivity(Intent(this, UserInformationActivity::class.java))
            else {
                showToast("请登录")
                ChooseLoginMethodActivity.start(this, null, 6)
            }
        }
        binding.tvAccount.setOnClickListener { startActivity(Intent(this, BaseInformationActivity::class.java)) }
        binding.tvClearCache.setOnClickListener { startActivity(Intent(this, ClearCacheActivity::class.java)) }
        binding.tvAbout.setOnClickListener { startActivity(Intent(this, AboutUsActivity::class.java)) }
        binding.tvLogout.setOnClickListener {
            launch(Dispatchers.IO) { logout() }
            bookViewModel.logoutCleanData()
        }
    }

    /** Signs out (the screens hear LogoutEvent) and closes. */
    suspend fun logout() {
        UserCache.logout()
        withContext(Dispatchers.Main) {
            EventBus.getDefault().post(LogoutEvent(true))
            finish()
        }
    }
}
