/*
 * Sends the phone number from the intent, with the typed code, to the login endpoint. A 200 answer
 * passes the user to signedIn, and other answers or thrown errors become toasts.
 */
package com.welveno.novel.ui.activity

import android.app.Activity
import android.view.View
import app.actions.ScreenClickListener
import com.czxsxkkykj.xkkykjczxs.R
import com.welveno.novel.bean.UserBean
import com.welveno.novel.databinding.ActivityVerityCodeBinding
import com.welveno.novel.event.IsLoginEvent
import com.welveno.novel.net.api
import com.welveno.novel.ui.base.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import user.UserCache

/** Enter the SMS code sent to the phone (extra "mobile") and sign in. */
class VerityCodeActivity : BaseActivity<ActivityVerityCodeBinding>() {
    override fun getLayoutId() = R.layout.activity_verity_code

    override fun initListeners() {
        findViewById<View>(R.id.iv_back).setOnClickListener(ScreenClickListener(this, 5))
        binding.tvLogin.setOnClickListener {
            val map = mapOf("mobile" to intent.getStringExtra("mobile"), "code" to binding.etCode.text.toString())
            launch {
                // The call runs on IO, and any exception becomes the network toast.
                runCatching { withContext(Dispatchers.IO) { api.login(map) } }
                    .onSuccess { if (it.code == 200) signedIn(this@VerityCodeActivity, it.data) else showToast(it.msg) }
                    .onFailure { showToast("请求失败，请检查网络") }
            }
        }
    }
}

/** Keeps the signed-in [user], tells the screens, and closes [activity]. */
fun signedIn(activity: Activity, user: UserBean) {
    // The user is saved before the event is posted, so subscribers to IsLoginEvent can read the
    // new user from UserCache. ChooseLoginMethodActivity also finishes on that event, so the whole
    // sign-in flow closes.
    UserCache.saveUser(activity, user)
    EventBus.getDefault().post(IsLoginEvent())
    activity.finish()
}
