package com.welveno.novel.ui.activity

import android.view.View
import app.actions.buyBookCoroutine
import app.actions.createNetGroup
import app.actions.deleteBook
import com.ralteto.booklib.bean.LocalShelfBook
import com.welveno.novel.event.AddBookEvent
import com.welveno.novel.ui.adapter.BookManageAdapter
import com.welveno.novel.ui.adapter.DialogGroupAdapter
import com.welveno.novel.ui.base.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import user.UserCache

/** The manage list's callbacks: the labels follow the selection; the add cell goes to find a book. */
class ManageItemActionListener(private val adapter: BookManageAdapter, private val activity: BookManageActivity) :
    BookManageAdapter.ItemActionListener {
    override fun onEditModeChanged() {
        val selected = adapter.selectedShelves
        activity.binding.tvDelete.text = if (selected.isEmpty()) "删除" else "删除(${selected.size})"
        activity.binding.tvSelectAll.isSelected = selected.size == adapter.shelves.size - adapter.spanCount
        activity.binding.mSelectBook.visibility = if (selected.size == 1) View.VISIBLE else View.GONE
        activity.binding.mBookName.text = (selected.singleOrNull() as? LocalShelfBook)?.bookName ?: ""
    }

    override fun onAddBookClick() = EventBus.getDefault().post(AddBookEvent())
}

/** The group picker: a new group by name, or an existing one by its row. */
class MoveGroupListener(private val activity: BookManageActivity) : DialogGroupAdapter.GroupActionListener {
    override fun onAddGroup() {
        activity.moveGroupDialog.dismiss()
        activity.createGroupDialog.show()
    }

    override fun onMoveGroup() {}

    override fun onGroupClick(id: Int, name: String) = activity.moveBooksToGroup(name)
}

/** The new group's name: the selected books go into it, on the account first when signed in. */
class NewGroupNameListener(private val activity: BookManageActivity) : (String) -> Unit {
    override fun invoke(name: String) {
        activity.createGroupDialog.mDialog.dismiss()
        activity.toNewGroup = ArrayList(activity.bookAdapter.selectedShelves)
        if (UserCache.isLoggedIn(activity)) activity.launch(Dispatchers.IO) { createNetGroup(activity, name) }
        else activity.bookViewModel.createGroup(name, 1)
    }
}

/** Delete confirmed: the selected books leave the shelf, on the account first when signed in. */
class DeleteBooksListener(private val activity: BookManageActivity) : () -> Unit {
    override fun invoke() {
        val ids = ArrayList(activity.bookAdapter.selectedShelves.filterIsInstance<LocalShelfBook>().map { it.bookID })
        if (UserCache.isLoggedIn(activity)) return activity.launch(Dispatchers.IO) { deleteBook(activity, ids) }.let {}
        activity.bookViewModel.deleteShelfBook(ids)
        activity.bookAdapter.clearSelection()
        activity.bookAdapter.listener?.onEditModeChanged()
    }
}

/** The pay dialog's WeChat row: orders the first selected book ad-free (the reader's: its book). */
class PayAdFreeListener(private val target: BaseActivity<*>) : () -> Unit {
    override fun invoke() {
        if (target is ReadBookActivity) return target.buyAdFree()
        val activity = target as BookManageActivity
        val book = activity.bookAdapter.selectedShelves[0] as LocalShelfBook
        activity.launch(Dispatchers.IO) { buyBookCoroutine(book.bookID, activity.userBean.token, activity) }
    }
}
