package com.welveno.novel.ui.activity

import android.os.Bundle
import com.welveno.novel.ui.base.WebViewActivity
import com.welveno.novel.util.WebConstants
import java.net.URLDecoder

/** An H5 page of the app: its URL comes percent-encoded, its title given. */
class WebActivity : WebViewActivity() {
    override val url: String? get() = intent.getStringExtra(WebConstants.H5_URL_KAY)?.let { URLDecoder.decode(it, "UTF-8") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleView.text = intent.getStringExtra(WebConstants.WEB_TITLE_KAY)
    }
}
