package com.welveno.novel.ui.activity

import ad.core.AdKeyed
import ad.core.ErrorAwareAdListener
import android.content.Intent
import app.actions.GiftPayParamsFetcher
import app.actions.buyBookCoroutine
import app.dialog.AddShelfDialog
import app.dialog.ReadMoreDialog
import app.dialog.RemoveBookDialog
import com.ralteto.booklib.db.BookMark
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import toast.ToastUtils
import user.UserCache

/** Pays for the gift chosen in the reward dialog. */
class RewardPayListener(private val activity: ReadBookActivity) : () -> Unit {
    override fun invoke() {
        if (activity.rewardAmountEvent == null) return ToastUtils.show("请选择礼物")
        activity.payType = 0
        activity.launch(Dispatchers.IO) { GiftPayParamsFetcher(activity).fetch() }
    }
}

/** Buys this book ad-free (WeChat pay); signing in comes first. */
internal fun ReadBookActivity.buyAdFree() {
    if (!UserCache.isLoggedIn(this)) {
        ToastUtils.show("请先登录")
        return ChooseLoginMethodActivity.start(this, null, 6)
    }
    payType = 1
    val token = UserCache.getUser(this).token
    launch(Dispatchers.IO) { buyBookCoroutine(bookId, token, this@buyAdFree) }
}

/** The "more" sheet: every row first closes the reading menu. */
class ReadMoreListener(private val activity: ReadBookActivity) : ReadMoreDialog.ReadMoreListener {
    override fun onRewardClick() {
        if (activity.menuDisplay) activity.inOrOutAnimatorSet()
    }

    /** A bookmark at the page shown, with the page's first words. */
    override fun onBookmark() {
        val loader = activity.pageLoader ?: return
        val chapter = loader.chapterList.getOrNull(loader.chapterPos) ?: return
        val page = loader.currentPage
        val words = page.lines.drop(page.titleLines).joinToString("").trim().take(40)
        activity.bookViewModel.addBookMark(
            BookMark(0, activity.bookId, loader.chapterPos, chapter.chapterName ?: "", words, System.currentTimeMillis(), page.position)
        )
        activity.showToast("已添加书签")
    }

    override fun onAdFree() = activity.binding.stvBuyBook.performClick().let {}

    override fun onBuyVip() = activity.startActivity(Intent(activity, BuyVipActivity::class.java))

    override fun onBookDetail() = NovelDetailActivity.ActivityLauncher.start(activity, "${activity.bookId}", true)

    override fun onCoverClick() = onBookDetail()

    override fun onDismissed() = activity.binding.tvRewardAuthor.performClick().let {}
}

/** The add-to-shelf prompt on leaving: confirm adds the book (and leaves), cancel just leaves. */
class AddShelfListener(private val activity: ReadBookActivity) : AddShelfDialog.OnShelfActionListener {
    override fun onCancel() = activity.finish()

    override fun onConfirm() = activity.addShelfWithSync()
}

/** A book taken off sale: it leaves the shelf and the reader closes. */
class RemoveBookListener(private val activity: ReadBookActivity) : RemoveBookDialog.ConfirmListener {
    override fun onConfirm() {
        activity.bookViewModel.removeBook(activity.bookId)
        activity.finish()
    }
}

class DeleteBookMarkListener(private val activity: ReadBookActivity) : (Long) -> Unit {
    override fun invoke(id: Long) = activity.bookViewModel.deleteBookMark(id)
}

/** After a dialog, the navigation bar is hidden again. */
class DeleteBookMarkCancelListener(private val activity: ReadBookActivity) : () -> Unit {
    override fun invoke() = activity.initStatusBar()
}

/** The download dialog's buy-this-book button: the ad-free purchase, which opens downloads. */
class BuyBookPayListener(private val activity: ReadBookActivity) : () -> Unit {
    override fun invoke() = activity.binding.stvBuyBook.performClick().let {}
}

class BuyBookCloseListener(private val activity: ReadBookActivity) : () -> Unit {
    override fun invoke() = activity.initStatusBar()
}

class BuyBookConfirmListener(private val activity: ReadBookActivity) : () -> Unit {
    override fun invoke() = activity.startActivity(Intent(activity, BuyVipActivity::class.java))
}

/** The drawer's book header opens the book's detail, which returns here to read. */
class DrawerHeaderClickAction(private val activity: ReadBookActivity) : () -> Unit {
    override fun invoke() = NovelDetailActivity.ActivityLauncher.start(activity, "${activity.bookId}", true)
}

/** The every-fifth-chapter interstitial: reading goes on whether or not one showed. */
class ChapterAdSuccessListener(private val activity: ReadBookActivity) : () -> Unit {
    override fun invoke() {
        activity.canTurnPage = true
    }
}

class ChapterAdFailListener(private val activity: ReadBookActivity) : () -> Unit {
    override fun invoke() {
        activity.canTurnPage = true
    }
}

/** Closing the chapter lock through an interstitial: it opens once one has shown. */
class CloseBuyMoreSuccessListener(private val activity: ReadBookActivity) : () -> Unit {
    override fun invoke() = activity.changeReadModel(false)
}

class CloseBuyMoreFailListener(private val activity: ReadBookActivity) : () -> Unit {
    override fun invoke() = activity.showToast("暂无广告，请稍后再试")
}

/** The lock's reward video: watched to the end, the chapter opens. */
class RewardVideoListener(private val activity: ReadBookActivity) : ErrorAwareAdListener {
    override fun onAdComplete() = activity.changeReadModel(false)

    override fun onAdError(code: Int) = if (code == 200) onAdComplete() else activity.showToast("看完视频才能解锁")

    override fun onAdLoaded(ad: AdKeyed) {}

    override fun onAdClicked(ad: AdKeyed) {}

    override fun onAdShown(ad: AdKeyed, width: Int, height: Int) {}

    override fun onShowFailed(code: Int, message: String?) = activity.showToast("视频加载失败，请稍后再试")
}
