/*
 * Ties a set of ads to one host activity's lifetime. Construction registers this object for every
 * activity's lifecycle callbacks, and addAd and removeAd keep the ads keyed by adKey. When the
 * host is destroyed, each cached ad is destroyed, the map is cleared, the callbacks are
 * unregistered and onRelease is called with the host.
 */
package ad.core

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.log.AdLog

class AdAutoRelease(
    private val host: Activity,
    private val onRelease: (Activity) -> Unit
) : Application.ActivityLifecycleCallbacks {

    /**
     * Keyed by adKey, so adding a second ad with the same key replaces the first, and the replaced
     * ad is then never destroyed by this class.
     */
    private val adCache = HashMap<String, AdKeyed>()

    init {
        // Registration happens in the constructor and covers every activity of the application,
        // which is why the handlers compare against host.
        host.application.registerActivityLifecycleCallbacks(this)
    }

    fun addAd(ad: AdKeyed) {
        AdLog.log(
            TAG,
            "add ad ${ad.adKey} to adCache , host ${host.javaClass.name}"
        )
        adCache[ad.adKey] = ad
    }

    fun removeAd(ad: AdKeyed) {
        AdLog.log(
            TAG,
            "remove ad ${ad.adKey} , host ${host.javaClass.name}"
        )
        // Removal is by key alone and does not call destroy on the removed ad.
        adCache.remove(ad.adKey)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {
        if (activity == host) {
        }
    }

    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        if (activity == host) {
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (activity == host) {
            // The host is gone: its ads are destroyed and this registry lets go of it.
            adCache.values.forEach { it.destroy() }
            adCache.clear()
            host.application.unregisterActivityLifecycleCallbacks(this)
            onRelease(host)
        }
    }

    companion object {
        private const val TAG = "CJAdSdk.AdAutoRelease"
    }
}
