package app.report

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.telrovia.android.mc.repository.localcache.ReportBehaviorCache
import kotlinx.coroutines.launch

/**
 * 上报辅助类。
 */
object ReportHelper {

    /** 进程级协程作用域（ProcessLifecycleOwner 的 lifecycleScope），首次使用时获取 */
    val processScope: LifecycleCoroutineScope by lazy {
        // The process lifecycle is never destroyed, so this scope is never cancelled.
        ProcessLifecycleOwner.get().lifecycleScope
    }

    /** Ad events as reported: type is sent, eventName is logged. */
    enum class AdEventInfo(val type: Int, val eventName: String) {
        AdLoaded(1, "加载成功"), AdShowed(2, "展示"), AdError(3, "加载失败")
    }

    /** Ad positions as reported: position is sent, positionName is logged. */
    enum class AdPositionInfo(val position: String, val positionName: String) {
        Splash("1", "开屏"), Interstitial("2", "插屏"), Full("3", "全屏"), Feed("4", "信息流"), Reward("5", "激励视频")
    }

    /** Activation, once the behaviour cache allows it. */
    fun activate() {
        if (ReportBehaviorCache.canReportActive()) processScope.launch { ApiHolder.getApi().reportActivate() }
    }

    fun reportEvent(
        requestId: String, info: AdEventInfo, platform: String = "", position: AdPositionInfo, cpm: Int = 0,
        errorCode: String = ""
    ) {
        processScope.launch { reportAdEventJob(cpm, info, position, requestId, platform, errorCode) }
    }

    fun reportCpm(platform: String, position: AdPositionInfo, cpm: Int) {
        processScope.launch { reportCpmJob(cpm, position, platform, "", "", "") }
    }

    /** The mediation SDK's eCPM string, in cents, as a whole number; 0 when absent. */
    fun ecpmToCents(ecpm: String?): Int = ecpm?.toDoubleOrNull()?.toInt() ?: 0
}
