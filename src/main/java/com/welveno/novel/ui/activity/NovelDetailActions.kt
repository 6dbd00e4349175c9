package com.welveno.novel.ui.activity

import app.actions.LoadUserDataTask
import app.actions.buyBookCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The download dialog's "buy this book": offers the ad-free purchase at the server's price. */
class BuyBookAction(private val activity: NovelDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.launch(Dispatchers.IO) { LoadUserDataTask(activity, activity.userLazy.value.token, true).run() }
    }
}

/** The download dialog's close button: the dialog closes itself, nothing else changes. */
class CloseBookDialogAction(private val activity: NovelDetailActivity) : () -> Unit {
    override fun invoke() {}
}

/** The pay dialog's WeChat row: orders the book; payment success arrives as a WeChatAuthEvent. */
class PayAdFreeAction(private val activity: NovelDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.launch(Dispatchers.IO) {
            buyBookCoroutine(activity.detailBean.book.id, activity.userLazy.value.token, activity)
        }
    }
}
