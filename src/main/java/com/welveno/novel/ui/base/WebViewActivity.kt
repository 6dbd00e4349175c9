package com.welveno.novel.ui.base

import android.os.Bundle
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import web.WebViewTitleClient

/** Shows the web page of the String extra "url", titled by the page. */
class WebViewActivity : AppCompatActivity() {
    lateinit var titleView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleView = TextView(this).apply { setPadding(24, 24, 24, 24) }
        val web = WebView(this).apply { webChromeClient = WebViewTitleClient(this@WebViewActivity) }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(titleView)
            addView(web, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        })
        web.loadUrl(intent.getStringExtra("url").orEmpty())
    }
}
