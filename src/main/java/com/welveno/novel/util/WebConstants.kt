package com.welveno.novel.util

/** Extras of the web page screen. */
object WebConstants {
    const val H5_URL_KAY = "h5_url"
    const val WEB_TITLE_KAY = "web_title"
}
