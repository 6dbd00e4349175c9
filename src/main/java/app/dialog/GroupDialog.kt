/*
 * Shows a non-cancelable bottom sheet that lists shelf groups in a vertical RecyclerView, plus a
 * close button. The adapter is created lazily through GroupAdapterFactory, but init forces it by
 * calling getAdapter, so it exists once construction ends. setGroups rebuilds the adapter's list
 * and places fixed rows ahead of the caller's groups.
 */
package app.dialog

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import click.ClickUtils
import com.allen.library.shape.ShapeTextView
import com.welveno.novel.ui.adapter.DialogGroupAdapter
import com.welveno.novel.ui.base.BaseActivity
import com.welveno.novel.view.weight.dialog.base.BottomDialog
import com.czxsxkkykj.xkkykjczxs.R
import com.ralteto.booklib.db.BookShelfGroup

class GroupDialog(
    context: BaseActivity<*>,
    val showMoveToShelf: Boolean
) {
    val context: Context = context

    /**
     * Kotlin's lazy runs the factory once, on the first value access; context is declared above,
     * so it is already set when that happens.
     */
    val groupAdapter = lazy(GroupAdapterFactory(this))

    var groupList: RecyclerView? = null

    var closeView: ShapeTextView? = null

    lateinit var dialog: BottomDialog
    /**
     * Alias of dialog for callers that use the mDialog name.
     */
    val mDialog get() = dialog

    init {
        val bookDialog = BottomDialog(context, R.style.BaseDialogTheme)

        bookDialog.setContentView(R.layout.dialog_book_group)

        val contentView = bookDialog.getContentView()
        groupList = contentView?.findViewById(R.id.rv_group)
        closeView = contentView?.findViewById(R.id.stv_close)

        groupList?.layoutManager = LinearLayoutManager(bookDialog.context)
        groupList?.adapter = getAdapter()
        closeView?.let {
            ClickUtils.throttleClick(2000, it, GroupCloseClickListener(this))
        }
        bookDialog.setCancelable(false)

        dialog = bookDialog
    }

    fun dismiss() = dialog.dismiss()

    fun getAdapter() : DialogGroupAdapter = groupAdapter.value

    /**
     * After a call, the rows are in this order: an optional row with groupNetID -1 when
     * showMoveToShelf is true, then the row with -2, then list. For example, showMoveToShelf true
     * with three groups gives five rows and puts the caller's groups at positions 2 to 4; with
     * false they sit at 1 to 3.
     */
    fun setGroups(list: List<BookShelfGroup>) {
        getAdapter().groups.clear()
        if (showMoveToShelf) {
            getAdapter().groups.add(BookShelfGroup().apply {
                groupNetID = -1
                groupName = "从分组移至书架"
            })
        }
        getAdapter().groups.add(BookShelfGroup().apply {
            groupNetID = -2
            groupName = "新建分组"
        })
        getAdapter().groups.addAll(list)
        // A full refresh is used because the list was cleared and rebuilt rather than edited item
        // by item.
        getAdapter().notifyDataSetChanged()
    }
}
