package ui.click

import ad.core.AdCallback
import ad.core.AdKeyed
import android.view.View

/** kind 2: a tap on an ad, reported to its callback. */
class ClickListener(private val kind: Int, private val target: Any, private val payload: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 2) (target as AdCallback).onAdClicked(payload as AdKeyed)
    }
}
