package com.welveno.novel.ui.adapter

import android.content.Context
import android.view.View
import com.czxsxkkykj.xkkykjczxs.R
import com.ralteto.booklib.bean.LocalShelfBook
import com.ralteto.booklib.bean.LocalShelfGroup
import com.ralteto.booklib.bean.ShelfHistory
import com.welveno.novel.ui.activity.GroupManagerActivity
import com.welveno.novel.ui.activity.NovelDetailActivity
import com.welveno.novel.ui.activity.ReadBookActivity

/** A shelf book: opens it in the reader. */
class LinearShelfBookClickListener(private val adapter: BookShelfAdapter, private val shelf: LocalShelfBook) :
    View.OnClickListener {
    override fun onClick(v: View) =
        ReadBookActivity.start(adapter.context, shelf.bookID, shelf.bookName, shelf.coverImg, shelf.finish)
}

/** A shelf group: opens its books. */
class LinearShelfGroupClickListener(private val adapter: BookShelfAdapter, private val shelf: LocalShelfGroup) :
    View.OnClickListener {
    override fun onClick(v: View) =
        GroupManagerActivity.start(adapter.context, shelf.groupName, shelf.groupNetID, shelf.localId)
}

typealias GridShelfBookClickListener = LinearShelfBookClickListener
typealias GridShelfGroupClickListener = LinearShelfGroupClickListener

/** A reading-history row: in edit mode the list's listener toggles it, tagged with its state; else it opens the book. */
class ShelfHistoryClickListener(
    private val position: Int,
    private val adapter: ShelfHistoryAdapter,
    private val history: ShelfHistory
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (!adapter.editMode) return v.context.gotoReaderActivity(0, history.book_id, history.book_name, history.image)
        v.setTag(R.id.root_view, adapter.selectedHistory.contains(history))
        v.setTag(R.id.use_cache, v)
        adapter.listener?.onItemClick(v, history)
    }
}

/** A reading-history row's button: adds a book not on the shelf, opens one that is. */
class ShelfHistoryAddClickListener(
    private val position: Int,
    private val adapter: ShelfHistoryAdapter,
    private val history: ShelfHistory
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (history.existShelf == 0) adapter.listener?.onItemAddToShelf(history, position)
        else v.context.gotoReaderActivity(0, history.book_id, history.book_name, history.image)
    }
}

fun Context.gotoBookDetailActivity(bid: Int, coverImg: String, bookName: String) =
    NovelDetailActivity.ActivityLauncher.start(this, "$bid", false)

/** [contentPost] is where the reader was; the reader resumes from its own saved place. */
fun Context.gotoReaderActivity(contentPost: Int, bookId: Int, bookName: String, coverImg: String) =
    ReadBookActivity.start(this, bookId, bookName, coverImg, 0)
