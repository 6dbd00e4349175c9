package app.actions

import com.welveno.novel.ui.activity.ReadBookActivity

/**
 * Posted to update the reader; n is a seek bar position, or -1 to use the stored progress.
 */
class ReadBookProgressRunnable(private val ca: ReadBookActivity, private val n: Int) : Runnable {

    override fun run() {
        ca.drawerAdapter.notifyDataSetChanged()
        // -1 means: fall back to the progress stored for the current read position
        ca.binding.progressSeekBar.progress = if (n == -1) (ca.pageLoader?.chapterPos ?: 0) else n
    }
}
