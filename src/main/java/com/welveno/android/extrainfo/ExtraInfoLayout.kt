package com.welveno.android.extrainfo

import android.content.Context
import android.widget.LinearLayout

/** A row of extra items; a tapped item (ui.click.ClickHandler kind 0) goes to its click action. */
class ExtraInfoLayout(context: Context) : LinearLayout(context) {
    class ExtraInfo
}
