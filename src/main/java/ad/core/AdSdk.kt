package ad.core

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import app.report.ApiHolder
import app.report.ReportHelper
import app.report.reportAppLaunchJob
import com.bumptech.glide.Glide
import com.telrovia.android.mc.repository.localcache.AdConfigCache
import com.telrovia.android.mc.repository.localcache.AdLocalCache
import core.appContext
import kotlinx.coroutines.launch

/**
 * The ad SDK's state: whether it is started, black mode, its picture provider and its context.
 */
object AdSdk {

    private var init = false

    fun isInit() = init

    /** Black mode: the ad server has this device on its blacklist, so only house ads are shown. */
    fun isRemoteOffline() = AdConfigCache.isBlackFlow.value

    fun provider(): AdProvider = GlideAdProvider

    fun getContext(): Context = appContext()

    fun instance() = AdSettings.getInstance()

    /**
     * Starts the SDK once per process, after consent: the install time, then the server's ad switch, loop patterns
     * and blacklist state, then the launch report.
     */
    suspend fun init() {
        if (init) return
        AdLocalCache.init()
        ApiHolder.getApi().syncConfig()
        init = true
        ReportHelper.processScope.launch { reportAppLaunchJob("csj") }
    }

    /** Ad pictures through Glide; called off the main thread. */
    private object GlideAdProvider : AdProvider {
        override suspend fun loadAdByKey(activity: Activity, adkey: String?): Bitmap? =
            adkey?.let { Glide.with(activity.applicationContext).asBitmap().load(it).submit().get() }

        override fun bindBitmap(bitmap: Bitmap?, imageView: ImageView, shouldResetScale: Boolean) {
            imageView.setImageBitmap(bitmap)
        }
    }
}
