/*
 * Shows one book's ad-free offer, built entirely from intent extras: author, intro, name and cover
 * URL. The buy button only closes the screen, and a throttle keeps rapid taps from triggering it
 * more than once.
 */
package com.welveno.novel.ui.activity

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.welveno.novel.databinding.ActivityNoAdSingleNovelBinding
import com.welveno.novel.ui.base.BaseActivity
import com.czxsxkkykj.xkkykjczxs.R
import click.ClickUtils
import app.actions.ScreenClickListener

class NoAdSingleNovelActivity : BaseActivity<ActivityNoAdSingleNovelBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_no_ad_single_novel
    }

    override fun initData() {
    }

    @SuppressLint("SetTextI18n")
    override fun initListeners() {
        val immersionBar = com.gyf.immersionbar.ImmersionBar.with(this)
        immersionBar.statusBarView(R.id.top)
        immersionBar.titleBar(R.id.top)
        immersionBar.init()

        binding.top.run {
            findViewById<TextView>(R.id.tv_title).text = "单本书免广告权益"
            findViewById<TextView>(R.id.tv_right).visibility = View.INVISIBLE
            // Instead of a plain finish, the back arrow uses a ScreenClickListener made with this
            // activity and 1.
            findViewById<ImageView>(R.id.iv_back).setOnClickListener(ScreenClickListener(this@NoAdSingleNovelActivity, 1))
        }

        binding.run {
            // A missing extra becomes an empty string, so the author line still reads "作者: " and
            // nothing crashes.
            tvAuthor.text = "作者: ${intent.getStringExtra("bookAuthor") ?: ""}"
            tvBookIntro.text = intent.getStringExtra("intro") ?: ""
            // The layout's own text serves as the format template. If it held "《%s》" and bookName
            // were "Foo", the view would show "《Foo》".
            tvBookName.text = String.format(tvBookName.text.toString(), intent.getStringExtra("bookName") ?: "")

            // Glide accepts either a URL string or a resource id. With no bookCover extra, the
            // default photo resource is loaded.
            Glide.with(this@NoAdSingleNovelActivity)
                .load(intent.getStringExtra("bookCover") ?: R.mipmap.ic_default_photo)
                .into(ivCover)

            // tvBuyBook goes through ClickUtils.throttleClick with an interval of 2_000, and its
            // action is only finish().
            ClickUtils.throttleClick(2_000, tvBuyBook) {
                finish()
            }
        }
    }
}
