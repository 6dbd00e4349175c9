/*
 * Each getter reads its string resource from the app context on every access; nothing is cached.
 */
package app.common

import com.czxsxkkykj.xkkykjczxs.R
import core.appContext

/** Build settings (res/values/settings.xml). */
object AppConfig {
    val channel: String get() = appContext().getString(R.string.app_channel)
    /**
     * The WeChat app id the WeChat result screens pass to WXAPIFactory.
     */
    val WX_APP_ID: String get() = appContext().getString(R.string.wx_app_id)
    /** The privilege agreement page. */
    val url: String get() = appContext().getString(R.string.privilege_agreement_url)
    val privacyUrl: String get() = appContext().getString(R.string.privacy_url)
}
