package com.telrovia.android.mc.core.splash

import ad.core.AdLoaders
import ad.core.AdSettings.ConsentState
import ad.core.AdSdk
import ad.core.IgnoreAdAction
import ad.core.PrivacyGate
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.report.ReportHelper
import com.telrovia.android.mc.repository.localcache.AdLocalCache
import com.welveno.novel.ui.main.MainActivity
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import splash.CollectFlowJob

/**
 * The launcher: asks for privacy consent on first run (CollectFlowJob), then shows a splash ad, then the main
 * screen.
 */
class SplashAdLauncherActivity : AppCompatActivity() {

    /** The consent state follows the stored consent: asked until the user agrees, then ready. */
    class SplashViewModel : ViewModel() {
        val state = AdLocalCache.privacyAgreeFlow.map { if (it) ConsentState.ConsentReady else ConsentState.ConsentNeeded }
    }

    private lateinit var adContainer: FrameLayout

    fun getViewModel() = ViewModelProvider(this)[SplashViewModel::class.java]

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adContainer = FrameLayout(this)
        setContentView(adContainer)
        lifecycleScope.launch { CollectFlowJob(this@SplashAdLauncherActivity).run() }
    }

    /** Agreeing stores the consent, which moves the state on; refusing is the gate's to handle. */
    fun showPrivacyDialog(gate: PrivacyGate, cjsk: Boolean) {
        AlertDialog.Builder(this)
            .setTitle("用户协议与隐私政策")
            .setMessage("请阅读并同意《用户协议》和《隐私政策》后使用本应用。")
            .setCancelable(false)
            .setPositiveButton("同意") { _, _ -> gate.agree {} }
            .setNegativeButton("不同意") { _, _ -> gate.onDenied() }
            .show()
    }

    private fun openMain() {
        if (isFinishing) return
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    companion object {
        /** Starts the ad SDK, then shows a splash ad; the main screen follows when it ends or fails. */
        fun loadSplash(activity: SplashAdLauncherActivity) {
            activity.lifecycleScope.launch {
                AdSdk.init()
                AdLoaders.loadSplashAd(activity, activity.adContainer, true, IgnoreAdAction, {
                    // A network splash reports itself (CsjSplashAdRenderer); a house splash is reported here.
                    if (AdSdk.isRemoteOffline()) ReportHelper.reportEvent("", ReportHelper.AdEventInfo.AdShowed,
                        position = ReportHelper.AdPositionInfo.Splash)
                }, activity::openMain) { _, _ -> activity.openMain() }
            }
        }
    }
}
