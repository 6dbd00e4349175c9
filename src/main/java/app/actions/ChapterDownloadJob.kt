/*
 * Downloads the text of a list of chapters one by one and shows the progress on the detail screen.
 * A flow fetches and stores each chapter on the IO dispatcher and emits its index. The collector
 * runs in the activity's lifecycle scope and turns each index into a progress label. At the last
 * index it marks the download button finished.
 */
package app.actions

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.welveno.novel.net.getApi
import com.welveno.novel.ui.activity.NovelDetailActivity
import com.ralteto.booklib.db.BookChapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

class ChapterDownloadJob(
    val activity: NovelDetailActivity,
    val chapters: List<BookChapter>
) {
    fun start() {
        flow {
            // 使用runCatching处理异常
            runCatching {
                // Chapters that already have content are skipped but still emit their index, so
                // the progress count covers every chapter.
                chapters.forEachIndexed { index, chapter ->
                    if (chapter.content.isNullOrEmpty()) {
                        // 网络请求
                        chapter.content = getApi().getChapterTxt(chapter.chapterUrl ?: "")

                        // 更新章节内容
                        activity.viewModel.bookChapterDao.updateChapter(chapter)
                    }
                    emit(index) // 发送进度
                }
            }.onFailure {
                // 使用onFailure处理异常
                activity.showToast("下载中断了")
            }
        }.flowOn(Dispatchers.IO)
            .onEach { index ->
                activity.binding.chapterProgress.text = "${index + 1}/${chapters.size}" // 更新进度
                // The end is found by index, not by completion: with 10 chapters, index 9 shows
                // "10/10" and disables the button, while an empty list emits nothing and never
                // gets here.
                if (index == chapters.size - 1) {
                    // 下载完成
                    activity.showToast("下载完成")

                    // 更新下载按钮
                    activity.binding.downloadButton.alpha = 0.3f
                    activity.binding.downloadButtonText.text = "下载完成"

                    // 禁用点击
                    activity.binding.downloadButton.isClickable = false
                }
            }.onCompletion { // 收集完成
                // This runs whether the flow ends normally, fails or is cancelled along with the
                // activity's lifecycle scope, so the progress area is always hidden.
                activity.binding.progressContainer.visibility = View.GONE
                activity.binding.chapterProgress.text = "" // 清空进度
            }.catch {
                activity.showToast("下载中断了")
            }.launchIn(activity.lifecycleScope)
    }
}
