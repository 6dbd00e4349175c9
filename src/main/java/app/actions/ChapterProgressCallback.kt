/*
 * Sets the chapter seek bar's maximum and the chapter info label from a chapter total, using
 * completed or ongoing wording according to the activity's isEnd flag.
 */
package app.actions

import com.welveno.novel.ui.activity.ReadBookActivity

/**
 * ReadBookActivity 章节进度回调 Lambda。
 */
class ChapterProgressCallback(private val activity: ReadBookActivity) : Function1<Int, Unit> {
    override fun invoke(total: Int) {
        activity.binding.sbChapter.max = total
        // Only isEnd equal to 1 counts as finished. For a total of 120 this shows "已完结  共120章",
        // and any other value shows "连载至第120章".
        if (activity.isEnd == 1) {
            activity.binding.tvChapterInfo.text = "已完结  共${total}章"
        } else {
            activity.binding.tvChapterInfo.text = "连载至第${total}章"
        }
    }
}
