/*
 * Screen for viewing and managing the books of one shelf group. It loads the group's books and the
 * list of all groups through BookViewModel LiveData and shows the books in a list or a grid. An
 * edit mode lets the user select books, then delete them, move them back to the shelf, move them
 * to another group, or create a new group from them. Most actions branch on UserCache.isLoggedIn:
 * logged-in users go through app.actions coroutines or tasks on Dispatchers.IO, and others go
 * through the local view model or GroupTask. The ids and name come from the Intent extras set by
 * start, and groupName is the shared state that loading, renaming, moving and disbanding all read.
 */
package com.welveno.novel.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import user.UserCache
import com.welveno.novel.bean.UserBean
import com.welveno.novel.databinding.ActivityGroupManagerBinding
import com.welveno.novel.event.ShelfReloadEvent
import app.actions.disbandGroupCoroutine
import app.actions.editGroupName
import com.welveno.novel.ui.adapter.DialogGroupAdapter
import com.welveno.novel.ui.adapter.GroupManageAdapter
import com.welveno.novel.ui.base.BaseActivity
import com.czxsxkkykj.xkkykjczxs.R
import com.google.gson.Gson
import com.ralteto.booklib.db.BookViewModel
import toast.ToastUtils
import app.dialog.CreateGroupDialog
import app.dialog.DeleteBookDialog
import app.dialog.DisbandGroupDialog
import app.dialog.EditGroupDialog
import app.dialog.GroupDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import popup.BasePopup
import task.GroupTask
import app.actions.MoveToShelfTask
import app.actions.deleteBookCoroutine
import click.ClickUtils
import util.Preferences

class GroupManagerActivity : BaseActivity<ActivityGroupManagerBinding>() {
    /**
     * 0 is normal browsing and 1 is selection mode; the value is copied to the adapter each time
     * it changes.
     */
    private var editMode = 0
    val groupViewModel: BookViewModel by viewModels()
    /**
     * Defaults to -1 when the extra is missing; it keys the local book query and the local rename.
     */
    private val localGroupId by lazy {
        intent.getLongExtra(
            "group_local_id",
            -1
        )
    }
    /**
     * Defaults to 0 when the extra is missing; it is passed to GroupTask when a group is created.
     */
    val netGroupId by lazy {
        intent.getIntExtra(
            "group_net_id",
            0
        )
    }
    /**
     * When the cache is empty, this fills UserCache.userBean from the JSON stored in
     * SharedPreferences as a side effect; if no JSON is stored, a fresh empty UserBean is
     * returned.
     */
    val userInfo by lazy {
        if (UserCache.userBean == null) {
            val json = getSharedPreferences("user_info_bean_json", Context.MODE_PRIVATE)
                .getString("user_info_bean_json", "")
            if (!json.isNullOrEmpty()) {
                UserCache.userBean = Gson().fromJson(json, UserBean::class.java)
            }
        }
        UserCache.userBean ?: UserBean()
    }
    private var groupName = ""
    private val groupNames by lazy {
        arrayListOf<String>()
    }
    /**
     * Dismisses first, then renames remotely through editGroupName on IO when logged in, or
     * locally through renameGroup otherwise.
     */
    private val editNameDialog by lazy { EditGroupDialog(this).apply { actionListener = { dialog.dismiss(); if (UserCache.isLoggedIn(this@GroupManagerActivity)) launch(Dispatchers.IO) { editGroupName(this@GroupManagerActivity, it) } else renameGroup(it) } } }
    private val linearLayoutManager by lazy { LinearLayoutManager(this) }
    private val gridLayoutManager by lazy { GridLayoutManager(this, 3) }
    val bookAdapter by lazy {
        GroupManageAdapter(
            this,
            arrayListOf()
        ).apply { listener = GroupManageAdapter.OnSelectionChangedListener { onItemClick() } }
    }
    /**
     * The first fixed entry moves the selection back to the shelf and the second opens group
     * creation. A listed group moves the selection into that group by name; its id is not used.
     */
    private val moveGroupDialog by lazy {
        GroupDialog(this, true).apply {
            getAdapter().listener = object : DialogGroupAdapter.GroupActionListener {
                override fun onMoveGroup() = onGroupItemClick(0)
                override fun onAddGroup() = onGroupItemClick(1)
                override fun onGroupClick(id: Int, name: String) = moveToGroup(name)
            }
        }
    }
    /**
     * Closes both this dialog and the move dialog before creating, so the user lands back on the
     * book list.
     */
    private val createGroupDialog by lazy { CreateGroupDialog(this).apply { actionListener = { mDialog.dismiss(); moveGroupDialog.dismiss(); createGroup(it) } } }
    /**
     * Confirming runs the delete branch of onActionClick.
     */
    private val deleteDialog by lazy { DeleteBookDialog(this).apply { actionListener = { onActionClick(1) } } }
    /**
     * Disbands by the current groupName, remotely on IO when logged in, otherwise through the view
     * model.
     */
    private val disbandDialog by lazy { DisbandGroupDialog(this).apply { actionListener = { if (UserCache.isLoggedIn(this@GroupManagerActivity)) launch(Dispatchers.IO) { disbandGroupCoroutine(this@GroupManagerActivity, groupName) } else groupViewModel.disbandGroup(groupName) } } }
    private val moreDialog by lazy {
        object : BasePopup(binding.tvGroupMore) {
            override fun onItemClick(position: Int) {
                onMoreItemClick(position)
            }
        }.apply { gravity = 144 }
    }

    /**
     * Called by the adapter on each selection change. Select-all lights up only when every book is
     * selected: with 5 books and 5 selected it is on, with 4 it is off. The delete label shows the
     * count.
     */
    private fun onItemClick() {
        binding.tvSelectAll.isSelected = bookAdapter.list.size == bookAdapter.selectedBooks.size
        binding.tvDelete.text = "删除(${bookAdapter.selectedBooks.size})"
    }

    /**
     * Position 0 enters edit mode, position 1 opens the rename dialog, and any other position
     * opens the disband dialog.
     */
    private fun onMoreItemClick(position: Int) {
        when (position) {
            0 -> {
                // Showing the bottom bar and operation menu is what exposes select-all, move and
                // delete.
                editMode = 1
                bookAdapter.editMode = editMode
                bookAdapter.notifyDataSetChanged()
                binding.tvGroupMore.visibility = View.INVISIBLE
                binding.tvExit.visibility = View.VISIBLE
                binding.llBottomBar.visibility = View.VISIBLE
                binding.llOperationMenu.visibility = View.VISIBLE
            }

            1 -> editNameDialog.show()
            else -> disbandDialog.show()
        }
    }

    /**
     * pos 0 means move to shelf and anything else means new group. The remote path gets ids as one
     * comma-separated string, e.g. books 12 and 40 become "12,40".
     */
    private fun onGroupItemClick(pos: Int) {
        if (pos == 0) {
            val ids = bookAdapter.selectedBooks.joinToString(",") { "${it.bookId}" }
            if (UserCache.isLoggedIn(this)) launch(Dispatchers.IO) { MoveToShelfTask(this@GroupManagerActivity, ids).run() } else moveToShelf()
        } else {
            createGroupDialog.show()
        }
    }

    private fun createGroup(groupName: String) {
        val selectedBooks = ArrayList<Int>()
        // The newest createTime among the selected books is sent along, e.g. times 100 and 250
        // give 250; with no selection it stays 0.
        var latestCreateBook = 0L
        bookAdapter.selectedBooks.forEach {
            selectedBooks.add(it.bookId)
            if (latestCreateBook < it.createTime) {
                latestCreateBook = it.createTime
            }
        }
        // Uses this screen's netGroupId together with the new name.
        launchGroupTask(
            netGroupId,
            selectedBooks,
            latestCreateBook,
            groupName
        )
        binding.llOperationMenu.visibility = View.GONE
        binding.tvDelete.text = "删除"
        binding.tvSelectAll.isSelected = false
        bookAdapter.clearSelection()
    }

    /**
     * Only 1 (delete) and 2 (open the move dialog) are handled; other values do nothing.
     */
    private fun onActionClick(action: Int) {
        when (action) {
            1 -> {
                // Ids are copied before clearSelection, so the background job never reads the
                // cleared adapter selection.
                val bookIds = arrayListOf<Int>()
                bookAdapter.selectedBooks.forEach {
                    bookIds.add(it.bookId)
                }
                // Logged-in users delete through deleteBookCoroutine; otherwise GroupTask runs
                // with group id 0, time 0 and an empty name.
                if (UserCache.isLoggedIn(this)) launch(Dispatchers.IO) { deleteBookCoroutine(this@GroupManagerActivity, bookIds) } else
                launchGroupTask(
                    0,
                    bookIds,
                    0,
                    ""
                )
                bookAdapter.clearSelection()
                binding.llOperationMenu.visibility = View.GONE

            }

            2 -> {
                moveGroupDialog.mDialog.show()
            }
        }
    }

    fun renameGroup(groupName: String) {
        // The old name is kept because updateGroupName takes both the old and the new name.
        val oldGroupName = this@GroupManagerActivity.groupName
        this@GroupManagerActivity.groupName = groupName
        binding.groupName.text = this@GroupManagerActivity.groupName
        groupViewModel.updateGroupName(
            localGroupId,
            this@GroupManagerActivity.groupName,
            oldGroupName
        ).invokeOnCompletion {
            // Tells the shelf to reload once the new name is written, so it shows and syncs the new name.
            EventBus.getDefault().post(ShelfReloadEvent())
        }
        // The toast appears right away, before the database update completes.
        ToastUtils.show("分组名称修改成功")
    }

    /**
     * Hides the operation menu and the dialog, copies the selected ids, and asks the view model to
     * move them out of groupName. The selection is cleared only after the ids are copied.
     */
    fun moveToShelf() {
        binding.llOperationMenu.visibility = View.GONE
        binding.tvDelete.text = "删除"
        binding.tvSelectAll.isSelected = false
        moveGroupDialog.dismiss()
        val list = arrayListOf<Int>()
        bookAdapter.selectedBooks.forEach {
            list.add(it.bookId)
        }
        groupViewModel.moveToShelf(list, groupName)
        bookAdapter.clearSelection()
        ToastUtils.show("书籍成功移动到书架")
    }

    /**
     * Reached from the move dialog and from the insertGroupName observer. The newest createTime of
     * the selection is passed with the ids, as in createGroup.
     */
    private fun moveToGroup(name: String) {
        binding.llOperationMenu.visibility = View.GONE
        binding.tvDelete.text = "删除"
        binding.tvSelectAll.isSelected = false
        moveGroupDialog.dismiss()
        val list = arrayListOf<Int>()
        var latestCreateTime = 0L
        bookAdapter.selectedBooks.forEach {
            list.add(it.bookId)
            if (latestCreateTime < it.createTime) {
                latestCreateTime = it.createTime
            }
        }
        bookAdapter.clearSelection()
        groupViewModel.addToGroup(latestCreateTime, name, list)
        ToastUtils.show("移动至分组:$name")
    }

    /**
     * Runs GroupTask on Dispatchers.IO with userInfo; callers do not wait for it to finish.
     */
    private fun launchGroupTask(
        netGroupId: Int,
        bookIds: ArrayList<Int>,
        createTime: Long,
        name: String
    ) {
        launch(Dispatchers.IO) {
            GroupTask.run(userInfo, netGroupId, bookIds, createTime, name)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_group_manager
    }

    override fun initData() {
        // Replaces the adapter's list wholesale on every emission; null emissions are ignored.
        groupViewModel.groupBooks.observe(this) { list ->
            if (list != null) {
                bookAdapter.list.clear()
                bookAdapter.list.addAll(list)
                bookAdapter.notifyDataSetChanged()
            }
        }
        // Keeps the move dialog's group list and groupNames in step with each emission.
        groupViewModel.allGroups.observe(this) { list ->
            if (list != null) {
                moveGroupDialog.setGroups(list)
                groupNames.clear()
                list.forEach {
                    groupNames.add(it.groupName)
                }
            }
        }
        // Each emitted name moves the current selection into that group.
        groupViewModel.insertGroupName.observe(this) {
            moveToGroup(it!!)
        }
    }

    override fun initListeners() {
        // shelf_style 1 shows a list, anything else a three-column grid
        val style = Preferences.get(1, "shelf_style")
        // Any stored value that is not an Int falls back to the list style.
        val shelfStyle = if (style is Int) style else 1
        if (shelfStyle == 1) {
            binding.recyclerView.layoutManager = linearLayoutManager
        } else {
            binding.recyclerView.layoutManager = gridLayoutManager
        }
        bookAdapter.viewType = shelfStyle
        // groupName is set here, and onAfterInit queries books and groups by it.
        groupName = intent.getStringExtra("group_name") ?: ""
        binding.groupName.text = groupName
        binding.recyclerView.adapter = bookAdapter
        // Back, more, exit and delete ignore repeated taps within 2 seconds; select-all and move
        // ignore them within 1 second.
        ClickUtils.throttleClick(2000L, binding.ivBack) {
            onBackPressed()
        }
        ClickUtils.throttleClick(2000L, binding.tvGroupMore) {
            moreDialog.show()
        }
        // Leaving edit mode drops the selection and restores the header, but keeps the loaded
        // list.
        ClickUtils.throttleClick(2000L, binding.tvExit) {
            editMode = 0
            bookAdapter.editMode = editMode
            bookAdapter.selectedBooks.clear()
            bookAdapter.notifyDataSetChanged()
            binding.tvGroupMore.visibility = View.VISIBLE
            binding.tvExit.visibility = View.INVISIBLE
            binding.llBottomBar.visibility = View.INVISIBLE
            binding.tvSelectAll.isSelected = false
            binding.tvDelete.text = "删除"
        }
        ClickUtils.throttleClick(1000L, binding.tvSelectAll) {
            bookAdapter.apply {
                // An empty list counts as fully selected (0 == 0), so a tap just clears. Otherwise
                // 3 of 5 selected becomes all 5, and the label reads 删除(5).
                if (list.size == selectedBooks.size) {
                    binding.tvSelectAll.isSelected = false
                    binding.tvDelete.text = "删除"
                    clearSelection()
                } else {
                    binding.tvSelectAll.isSelected = true
                    selectedBooks.clear()
                    selectedBooks.addAll(list)
                    notifyDataSetChanged()
                    binding.tvDelete.text = "删除(${bookAdapter.selectedBooks.size})"
                }
            }
        }
        ClickUtils.throttleClick(1000L, binding.tvMoveGroup) {
            if (bookAdapter.selectedBooks.size == 0) {
                ToastUtils.show("请选择书籍")
            } else {
                moveGroupDialog.mDialog.show()
            }
        }
        ClickUtils.throttleClick(2000L, binding.tvDelete) {
            if (bookAdapter.selectedBooks.isEmpty()) {
                ToastUtils.show("请选择书籍")
            } else {
                deleteDialog.mDialog.show()
            }
        }
    }

    override fun onAfterInit() {
        // Requests this group's books and the group list, using the name read in initListeners.
        groupViewModel.getBookByGroup(
            localGroupId,
            groupName
        )
        groupViewModel.getAllGroup(groupName)
    }

    override fun onBackPressed() {
        // Posts ShelfReloadEvent on every back press, whether or not anything changed.
        EventBus.getDefault().post(ShelfReloadEvent())
        super.onBackPressed()
    }

    companion object {
        fun start(
            context: Context,
            gName: String,
            netGroupId: Int,
            localGroupId: Long
        ) {
            // These extra keys must match the ones read by the lazy properties and initListeners.
            Intent(context, GroupManagerActivity::class.java).apply {
                putExtra("group_local_id", localGroupId)
                putExtra("group_net_id", netGroupId)
                putExtra("group_name", gName)
                context.startActivity(this)
            }
        }
    }

}
