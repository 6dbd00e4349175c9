/*
 * Suspends to pass a chapter to the reader's view model, which then updates that chapter's
 * content.
 */
package app.actions

import com.welveno.novel.ui.activity.ReadBookActivity
import com.ralteto.booklib.db.BookChapter

//异步更新章节内容
object UpdateChapterContentCoroutine {
    suspend fun run(chapter: BookChapter, activity: ReadBookActivity) {
        with(activity) {
            with(bookViewModel) {
                updateContent(chapter)
            }
        }
    }
}
