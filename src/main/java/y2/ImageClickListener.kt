package y2

import ad.core.AdCallback
import ad.core.AdKeyed
import android.view.View

/** kind 2: a tap on a splash picture, reported as a click, then the splash ends with a jump. */
class ImageClickListener(
    private val kind: Int,
    private val callback: AdCallback,
    private val ad: AdKeyed,
    private val action: (Boolean) -> Unit
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 2) {
            callback.onAdClicked(ad)
            action(true)
        }
    }
}
