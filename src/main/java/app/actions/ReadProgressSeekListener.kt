/*
 * Moves reading to the chapter picked on the seek bar once the user releases it. Dragging and
 * touch start do nothing.
 */
package app.actions

import android.widget.SeekBar
import com.welveno.novel.ui.activity.ReadBookActivity

/**
 * ReadBookActivity SeekBar 拖动回调 Lambda。
 */
class ReadProgressSeekListener(private val activity: ReadBookActivity) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        val readProgress = activity.pageLoader
        if (readProgress != null && readProgress.chapterList.isNotEmpty()) {
            // The seek bar maximum is set to the chapter total, so progress can reach one past the
            // last index. With 50 chapters, progress 50 is clamped to index 49 and opened at page
            // 0. A null seek bar counts as progress 0.
            readProgress.skipToChapter((seekBar?.progress ?: 0).coerceAtMost(readProgress.chapterList.lastIndex), 0)
        }
    }
}
