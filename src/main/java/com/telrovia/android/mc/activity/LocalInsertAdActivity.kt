package com.telrovia.android.mc.activity

import a6.AdLink
import ad.core.AdCallback
import ads.interstitial.InsertAdWrapper
import app.actions.ClickDispatcher
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.telrovia.android.mc.repository.model.InsertBean

/**
 * A house interstitial ad: its picture, which a tap follows, and a close button. Closing ends the ad's flow
 * (onAdLoaded on the callback LocalInsertAdRenderer handed over).
 */
class LocalInsertAdActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bean = intent.getSerializableExtra("insertBean") as InsertBean
        val root = FrameLayout(this).apply { setBackgroundColor(0x99000000.toInt()) }
        val image = ImageView(this).apply {
            setOnClickListener {
                insertAd?.let { renderCallback?.onAdClicked(it) }
                if (!bean.jump_url.isNullOrEmpty()) AdLink.jump(this@LocalInsertAdActivity, bean.jump_type ?: "", bean.jump_url)
            }
        }
        val close = TextView(this).apply {
            text = "关闭"
            setTextColor(Color.WHITE)
            setPadding(24, 24, 24, 24)
            setOnClickListener(ClickDispatcher(this@LocalInsertAdActivity, 10))
        }
        root.addView(image, FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT, Gravity.CENTER))
        root.addView(close, FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.TOP or Gravity.END))
        setContentView(root)
        Glide.with(this).load(bean.imgUrl).into(image)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isFinishing) {
            insertAd?.let { renderCallback?.onAdLoaded(it) }
            insertAd = null
            renderCallback = null
        }
    }

    companion object {
        var insertAd: InsertAdWrapper? = null
        var renderCallback: AdCallback? = null
    }
}
