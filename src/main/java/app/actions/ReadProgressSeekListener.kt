package app.actions

import android.widget.SeekBar
import com.welveno.novel.ui.activity.ReadBookActivity
import reader.ReadProgress

/**
 * ReadBookActivity SeekBar 拖动回调 Lambda。
 */
class ReadProgressSeekListener(private val activity: ReadBookActivity) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    /**
     * Only the released position seeks; drag callbacks do nothing. A null seek bar seeks to 0.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        val readProgress = activity.readProgress
        if (readProgress != null) {
            readProgress.seekTarget = seekBar?.progress ?: 0
            // Any pending seek and in-flight work are dropped before the new target is applied.
            readProgress.pendingSeek = null
            readProgress.disposable?.dispose()
            readProgress.seekRequest = null
            ReadProgress.applySeek(readProgress)
        }
    }
}
