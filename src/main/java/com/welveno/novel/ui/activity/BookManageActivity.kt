/*
 * Runs a bookshelf management screen where the user selects books, then moves them into groups,
 * deletes them, opens their details or requests an ad-free price. onAfterInit asks BookViewModel
 * for shelf data and groups. The observers in initData put the results into the adapter and the
 * move-group dialog, and the click handlers in initListeners act on the adapter's selectedShelves.
 * A move calls addToGroup, and its addToGroupLive result triggers a shelf reload, which in turn
 * resets the selection. Leaving the screen posts ShelfReloadEvent.
 */
package com.welveno.novel.ui.activity

import app.actions.AdFreePriceTask
import app.actions.addToNetGroupCoroutine
import android.content.Context
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.welveno.novel.bean.UserBean
import com.welveno.novel.databinding.ActivityBookManageBinding
import com.welveno.novel.event.ShelfReloadEvent
import com.welveno.novel.event.WeChatAuthEvent
import com.welveno.novel.ui.adapter.BookManageAdapter
import com.welveno.novel.ui.base.BaseActivity
import com.czxsxkkykj.xkkykjczxs.R
import com.google.gson.Gson
import com.ralteto.booklib.bean.LocalShelf
import com.ralteto.booklib.bean.LocalShelfBook
import com.ralteto.booklib.bean.LocalShelfGroup
import com.ralteto.booklib.db.BookViewModel
import app.dialog.CreateGroupDialog
import app.dialog.DeleteBookDialog
import app.dialog.GroupDialog
import app.dialog.PayAdFreeDialog
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlinx.coroutines.Dispatchers
import toast.ToastUtils
import user.UserCache
import click.ClickUtils
import util.Preferences

class BookManageActivity : BaseActivity<ActivityBookManageBinding>() {
    companion object {
        const val DEFAULT_STYLE = 1
    }

    /**
     * Number of LocalShelfGroup entries in the latest shelf data. It is copied into the adapter's
     * spanCount.
     */
    private var groupCount = 0

    /**
     * Both delegates ask the activity's ViewModelStore for BookViewModel under the default key, so
     * this and bookViewModel resolve to the same instance.
     */
    val groupViewModel by viewModels<BookViewModel>()
    private val linearLayoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(this)
    }
    private val gridLayoutManager: GridLayoutManager by lazy {
        GridLayoutManager(this, 3)
    }

    /**
     * Starts empty. The indexShelfData observer fills it.
     */
    val bookAdapter: BookManageAdapter by lazy {
        BookManageAdapter(this, arrayListOf()).apply {
            listener = ManageItemActionListener(this, this@BookManageActivity)
        }
    }

    val bookViewModel by viewModels<BookViewModel>()

    private val groupNames by lazy { ArrayList<String>() }

    /** The books selected when a new group's name was confirmed: creating the group reloads the list, which empties the selection. */
    var toNewGroup: List<LocalShelf> = emptyList()

    val moveGroupDialog: GroupDialog by lazy {
        GroupDialog(this, false).apply {
            groupAdapter.value.listener = MoveGroupListener(this@BookManageActivity)
        }
    }
    val createGroupDialog: CreateGroupDialog by lazy {
        CreateGroupDialog(this).apply {
            actionListener = NewGroupNameListener(this@BookManageActivity)
        }
    }

    // Cached user, loaded from the preferences JSON on first use
    val userBean: UserBean by lazy {
        if (UserCache.userBean == null) {
            val string = getSharedPreferences("user_info_bean_json", Context.MODE_PRIVATE)
                .getString("user_info_bean_json", "")
            if (!string.isNullOrEmpty()) {
                UserCache.userBean = Gson().fromJson(string, UserBean::class.java)
            }
        }
        // When nothing is stored, a fresh UserBean is returned, but UserCache.userBean stays null.
        UserCache.userBean ?: UserBean()
    }

    private val deleteDialog: DeleteBookDialog by lazy {
        DeleteBookDialog(this).apply {
            actionListener = DeleteBooksListener(this@BookManageActivity)
        }
    }

    override fun onAfterInit() {
        // These calls only request data. The results arrive through the LiveData observers
        // registered in initData.
        bookViewModel.getBookGroup()
        bookViewModel.getAllGroup()
    }

    override fun getLayoutId() = R.layout.activity_book_manage

    override fun initData() {

        // Each non-null emission replaces the dialog's groups and rebuilds groupNames. A null
        // emission leaves both unchanged.
        bookViewModel.allGroups.observe(this) { serverShelf ->
            if (serverShelf != null) {
                moveGroupDialog.setGroups(serverShelf)
                groupNames.clear()
                serverShelf.forEach {
                    groupNames.add(it.groupName)
                }
            }
        }
        bookViewModel.insertGroupName.observe(this) {
            // Moves the books saved in toNewGroup rather than the current selection, into the
            // group whose name this LiveData emits.
            moveBooksToGroup(it!!, toNewGroup)
        }

        // Every emission wipes the shelves, the selection and the group count before refilling.
        // For [group, group, book, book, book], groupCount and spanCount become 2.
        bookViewModel.indexShelfData.observe(this) {
            bookAdapter.shelves.clear()
            bookAdapter.selectedShelves.clear()
            groupCount = 0
            if (it != null) {

                it.forEach { shelf ->
                    if (shelf is LocalShelfGroup) {
                        groupCount++
                    }
                }
                bookAdapter.spanCount = groupCount

                bookAdapter.shelves.addAll(it)
                bookAdapter.notifyDataSetChanged()
            }
        }

        bookViewModel.addToGroupLive.observe(this) {
            // Reloading after a move makes the observer above rebuild the list and empty the
            // selection.
            bookViewModel.getBookGroup()
        }
    }

    override fun initListeners() {

        // Falls back to style 1 when the stored value is missing or not an Int.
        val savedStyle = Preferences.get(DEFAULT_STYLE, "shelf_style") as? Int ?: DEFAULT_STYLE

        // Style 1 shows a list, any other style a three-column grid
        if (savedStyle == 1) {
            binding.mRecycler.layoutManager = linearLayoutManager
        } else {
            binding.mRecycler.layoutManager = gridLayoutManager
        }
        bookAdapter.viewType = savedStyle
        binding.mRecycler.adapter = bookAdapter

        ClickUtils.throttleClick(2000L, binding.tvBookAdFree) {
            if (UserCache.isLoggedIn(this@BookManageActivity)) {
                // Uses the first selected entry as the book. The token comes from the cached user,
                // loaded from preferences if needed, and the price task runs on the IO dispatcher.
                val book = bookAdapter.selectedShelves[0] as LocalShelfBook
                if (UserCache.userBean == null) {
                    val string = getSharedPreferences("user_info_bean_json", Context.MODE_PRIVATE)
                        .getString("user_info_bean_json", "")
                    if (!string.isNullOrEmpty()) {
                        UserCache.userBean = Gson().fromJson(string, UserBean::class.java)
                    }
                }
                val token = (UserCache.userBean ?: UserBean()).token
                launch(Dispatchers.IO) { AdFreePriceTask(book, token, this@BookManageActivity).run() }
            } else {
                // Users who are not logged in are sent to choose a login method instead.
                ChooseLoginMethodActivity.start(this@BookManageActivity)
            }
        }

        ClickUtils.throttleClick(500L, binding.tvMoveGroup) {
            if (bookAdapter.selectedShelves.isEmpty()) {
                ToastUtils.show("请选择书籍")
                return@throttleClick
            }
            moveGroupDialog.mDialog.show()
        }

        ClickUtils.throttleClick(1000L, binding.tvSelectAll) {
            binding.mSelectBook.visibility = View.GONE
            binding.mBookName.text = ""
            // Since spanCount holds the group count, shelves.size minus spanCount is the number of
            // books. With 5 entries, 2 of them groups, and 3 books selected, this branch deselects
            // everything. Otherwise every LocalShelfBook becomes selected.
            if (bookAdapter.selectedShelves.size == bookAdapter.shelves.size - bookAdapter.spanCount ) {
                binding.tvSelectAll.isSelected = false
                bookAdapter.clearSelection()
                binding.tvDelete.text = "删除"
            } else {
                binding.tvSelectAll.isSelected = true
                bookAdapter.selectedShelves.clear()
                for (shelf in bookAdapter.shelves) {
                    if (shelf is LocalShelfBook) {
                        bookAdapter.selectedShelves.add(shelf)
                    }
                }
                bookAdapter.notifyDataSetChanged()
                binding.tvDelete.text = "删除(${bookAdapter.selectedShelves.size})"
                // The name panel appears only when exactly one book is selected.
                if (bookAdapter.selectedShelves.size == 1) {
                    binding.mSelectBook.visibility = View.VISIBLE
                    binding.mBookName.text = (bookAdapter.selectedShelves[0] as LocalShelfBook).bookName
                }
            }
        }
        ClickUtils.throttleClick(2000L, binding.tvDelete) {
            if (bookAdapter.selectedShelves.isEmpty()) {
                ToastUtils.show("请选择书籍")
                return@throttleClick
            }
            deleteDialog.mDialog.show()
        }

        ClickUtils.throttleClick(2000L, binding.tvExit) {
            onBackPressed()
        }

        ClickUtils.throttleClick(2000L, binding.stvDetail) {
            // Opens the details of the first selected entry, passing its bookID as a string.
            NovelDetailActivity.ActivityLauncher.start(this@BookManageActivity, (bookAdapter.selectedShelves[0] as LocalShelfBook).bookID.toString(), false)
        }

    }

    /**
     * Resets the selection UI and closes the move dialog. It then collects the IDs of
     * LocalShelfBook entries only, so group entries among the shelves are skipped.
     */
    fun moveBooksToGroup(insertGroupName: String, shelves: List<LocalShelf> = bookAdapter.selectedShelves) {
        binding.mSelectBook.visibility = View.GONE
        binding.mBookName.text = ""
        binding.tvDelete.text = "删除"
        binding.tvSelectAll.isSelected = false
        moveGroupDialog.dismiss()
        val bookIds = ArrayList<Int>()
        // The group takes the newest create time among the moved books
        var latestCreateTime = 0L
        shelves.forEach {
            if (it is LocalShelfBook) {
                bookIds.add(it.bookID)
                val createTime = it.createTime
                if (latestCreateTime < createTime) {
                    latestCreateTime = createTime
                }
            }
        }
        // The IDs were copied out first because the default shelves argument is the adapter's own
        // selection list.
        bookAdapter.clearSelection()
        bookViewModel.addToGroup(latestCreateTime, insertGroupName, bookIds)
        ToastUtils.show("移动至分组:$insertGroupName")

    }

    fun addToNetGroup(groupId: Int, bookIds: ArrayList<Int>, createTime: Long, groupName: String) {
        // Runs the network group update on the IO dispatcher.
        launch(Dispatchers.IO) { addToNetGroupCoroutine(this@BookManageActivity, groupId, bookIds, createTime, groupName) }
    }

    override fun onBackPressed() {
        // Posted before finishing so that the shelf screen reloads with the changed groups.
        EventBus.getDefault().post(ShelfReloadEvent())
        super.onBackPressed()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaySuccessEvent(event: WeChatAuthEvent) {
        // Only events of type 3 close the ad-free payment dialog.
        if (event.type == 3) {
            paySuccessDialog.mDialog.dismiss()
        }
    }

    /**
     * Built on first access, together with a PayAdFreeListener bound to this activity.
     */
    val paySuccessDialog by lazy {
        PayAdFreeDialog(this).apply {
            actionListener =
                PayAdFreeListener(this@BookManageActivity)
        }
    }

}
