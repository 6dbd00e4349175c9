/*
 * Wires each settings row either to starting a fixed screen or to a shared numbered click handler.
 * Logout is a suspend step that clears the cached user and then posts the event and closes the
 * screen on Main.
 */
package com.welveno.novel.ui.activity

import android.content.Intent
import androidx.activity.viewModels
import app.actions.ScreenClickListener
import app.actions.ClickDispatcher
import com.czxsxkkykj.xkkykjczxs.R
import com.ralteto.booklib.db.BookViewModel
import com.welveno.novel.databinding.ActivitySettingsBinding
import com.welveno.novel.event.LogoutEvent
import com.welveno.novel.ui.base.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import ui.adapter.ClickHandler
import user.UserCache

/** Settings: personal info, account and security, cache, about, sign out. */
class SettingsActivity : BaseActivity<ActivitySettingsBinding>() {
    /**
     * Created on first access by viewModels() and kept for this activity's lifetime; it is public.
     */
    val bookViewModel: BookViewModel by viewModels()

    override fun getLayoutId() = R.layout.activity_settings

    override fun initListeners() {
        binding.tvUserInfo.setOnClickListener(ClickDispatcher(this, 7))
        binding.tvAccount.setOnClickListener { startActivity(Intent(this, BaseInformationActivity::class.java)) }
        binding.tvClearCache.setOnClickListener(ClickHandler(this, 3))
        binding.tvAbout.setOnClickListener { startActivity(Intent(this, AboutUsActivity::class.java)) }
        binding.tvLogout.setOnClickListener(ScreenClickListener(this, 4))
    }

    /** Signs out (the screens hear LogoutEvent) and closes. */
    suspend fun logout() {
        // Runs on whatever dispatcher the caller uses, so the stored user is gone before any
        // screen hears LogoutEvent.
        UserCache.logout()
        withContext(Dispatchers.Main) {
            EventBus.getDefault().post(LogoutEvent(true))
            finish()
        }
    }
}
