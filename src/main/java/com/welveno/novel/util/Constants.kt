package com.welveno.novel.util

object Constants {
    /** Extra marking a screen opened from the Mine tab. */
    const val FROM_MINE = "from_mine"
}
