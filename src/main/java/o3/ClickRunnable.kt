package o3

import com.welveno.novel.adapter.GuessLikeAdapter
import com.welveno.novel.bean.GuessLike
import com.welveno.novel.ui.activity.NovelDetailActivity

/** A "guess you like" row: opens that book's detail. */
class ClickRunnable(private val adapter: GuessLikeAdapter, private val item: GuessLike) : () -> Unit {
    override fun invoke() = NovelDetailActivity.ActivityLauncher.start(adapter.context, item.id.toString(), false)
}
