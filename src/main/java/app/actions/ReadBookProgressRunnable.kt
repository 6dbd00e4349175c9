package app.actions

import com.welveno.novel.ui.activity.ReadBookActivity

/**
 * Posted to update the reader; position is a seek bar position, or -1 to use the stored progress.
 */
class ReadBookProgressRunnable(private val activity: ReadBookActivity, private val position: Int) : Runnable {

    override fun run() {
        activity.drawerAdapter.notifyDataSetChanged()
        // -1 means: fall back to the progress stored for the current read position
        activity.binding.progressSeekBar.progress = if (position == -1) (activity.pageLoader?.chapterPos ?: 0) else position
    }
}
