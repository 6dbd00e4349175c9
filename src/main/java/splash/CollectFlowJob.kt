/*
 * While the splash activity is at least CREATED, this collects the view model's consent state and
 * reacts to two of its cases. ConsentReady loads the splash ad, and first logs a launch event if
 * analytics is not yet initialised. ConsentNeeded shows the privacy dialog with a gate. The gate
 * ends the process on denial, and on agreement it stores the consent flag and then runs the
 * dialog's continuation. run suspends inside repeatOnLifecycle, which restarts the collection each
 * time the activity reaches CREATED and cancels it when the activity drops below.
 */
package splash

import app.util.collectOn
import ad.core.AdSettings
import ad.core.PrivacyGate
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.telrovia.android.mc.core.splash.SplashAdLauncherActivity
import com.telrovia.android.mc.repository.localcache.AdLocalCache
import kotlinx.coroutines.launch
import kotlin.system.exitProcess

class CollectFlowJob(
    private val activity: SplashAdLauncherActivity
) {
    suspend fun run() {
        activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
            launch {
                activity.getViewModel().state.collectOn {
                    when (it) {
                        is AdSettings.ConsentState.ConsentReady -> {
                            // The launch event is sent only when the analytics SDK reports it is
                            // not yet initialised, and it carries the configured channel.
                            if (!UMConfigure.isInit) {
                                MobclickAgent.onEvent(activity, "launch_splash", AdSettings.getInstance().config.channel)
                            }

                            SplashAdLauncherActivity.loadSplash(activity)
                        }
                        is AdSettings.ConsentState.ConsentNeeded -> {
                            // 同意后继续, 拒绝则退出进程
                            val gate = object : PrivacyGate {
                                override fun onDenied() {
                                    exitProcess(0)
                                }

                                // The agreement flag is written before afterCall runs, so any work
                                // the continuation starts already sees consent as given.
                                override fun agree(afterCall: () -> Unit) {
                                    AdLocalCache.isPrivacyAgree = true
                                    afterCall()
                                }
                            }

                            val CJSK = "003"
                            val appChannel = AdSettings.getInstance().config.channel
                            // The second argument is true only when the configured channel equals
                            // "003".
                            activity.showPrivacyDialog(gate, appChannel == CJSK)
                        }
                        else -> {}
                    }
                }
            }

        }
    }
}
