package androidx.activity.result

import android.view.View
import androidx.core.view.GravityCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.welveno.novel.ui.activity.ReadBookActivity

/** A chapter tapped in the reader's table of contents opens at its first page and the drawer closes. */
class DrawerChapterClickListener(private val activity: ReadBookActivity) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        activity.pageLoader?.skipToChapter(activity.drawerChapters[position].position, 0)
        activity.binding.drawerLayout.closeDrawer(GravityCompat.START)
    }
}
