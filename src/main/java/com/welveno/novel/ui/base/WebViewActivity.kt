/*
 * Builds its layout in code: a centred title above a full-size WebView whose chrome client is
 * given the activity, then loads url when it is set.
 */
package com.welveno.novel.ui.base

import android.os.Bundle
import android.view.Gravity
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import web.WebViewTitleClient

/** A web page (extra "url") under a title that follows the page's own. */
open class WebViewActivity : AppCompatActivity() {
    /**
     * Ready after super.onCreate, so subclasses set its text after calling it.
     */
    lateinit var titleView: TextView

    open val url: String? get() = intent.getStringExtra("url")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleView = TextView(this).apply { gravity = Gravity.CENTER; setPadding(0, 32, 0, 32) }
        val web = WebView(this).apply {
            webChromeClient = WebViewTitleClient(this@WebViewActivity)
            webViewClient = WebViewClient()
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(titleView)
            addView(web, LinearLayout.LayoutParams(-1, -1))
        })
        // A null or empty url leaves the page blank.
        url?.takeIf { it.isNotEmpty() }?.let(web::loadUrl)
    }
}
