/*
 * Shows the reading history list with a manage mode in which the user selects entries and then
 * deletes them or adds them to the bookshelf. History arrives from BookViewModel through
 * browseHistoryLive and is copied into the adapter's histories list. The selection lives in
 * adapter.selectedItems, which the row click callback, the select-all button, the delete dialog
 * and the add-to-shelf button all read and change. After each selection change, the button labels,
 * their dimming and the select-all state are recomputed, and every history update clears the
 * selection. A ReadHistoryManageEvent from EventBus switches edit mode and the manage bar on or
 * off.
 */
package com.welveno.novel.ui.fragment

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import click.ClickUtils.throttleClick
import com.welveno.novel.databinding.FragmentReadHistory2Binding
import com.welveno.novel.event.ReadHistoryManageEvent
import com.welveno.novel.ui.adapter.ReadHistoryAdapter
import com.welveno.novel.ui.base.BaseFragment
import com.czxsxkkykj.xkkykjczxs.R
import com.ralteto.booklib.db.BookShelf
import com.ralteto.booklib.db.BookViewModel
import com.ralteto.booklib.db.BrowseHistory
import app.dialog.DeleteHistoryDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import user.UserCache
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import toast.ToastUtils

class ReadHistoryFragment : BaseFragment<FragmentReadHistory2Binding>() {

    /**
     * When there are no arguments or no "type" key, this falls back to DEFAULT_TYPE. The value
     * decides which store the delete dialog removes entries from.
     */
    private val type by lazy { arguments?.getInt("type", DEFAULT_TYPE) ?: DEFAULT_TYPE }

    private val viewModel by viewModels<BookViewModel>()

    private val adapter: ReadHistoryAdapter by lazy {
        ReadHistoryAdapter(requireContext(), ArrayList()).apply {
            setListener(object : ReadHistoryAdapter.OnItemClickListener {
                override fun onItemClick(position: Int, book: BrowseHistory) {
                    // Rebuilds the action bar from the selection as it stands when the adapter
                    // reports the click. For example, with 3 of 3 entries selected, both labels
                    // show (3) at full opacity and select-all is marked. With none selected, both
                    // labels return to plain text at 0.3 alpha.
                    if (adapter.selectedItems.isEmpty()) {
                        binding.tvDeleteHistory.text = "删除"
                        binding.tvAddBookshelf.text = "加入书架"
                        binding.tvDeleteHistory.alpha = 0.3f
                        binding.tvAddBookshelf.alpha = 0.3f
                        binding.tvSelectAll.isSelected = false
                    } else {
                        binding.tvDeleteHistory.text = "删除(${adapter.selectedItems.size})"
                        binding.tvAddBookshelf.text = "加入书架(${adapter.selectedItems.size})"
                        binding.tvDeleteHistory.alpha = 1f
                        binding.tvAddBookshelf.alpha = 1f
                        binding.tvSelectAll.isSelected =
                            adapter.selectedItems.size == adapter.histories.size
                    }
                }

                override fun addBookToShelf(position: Int, book: BrowseHistory) {
                    // Passes 0 as localBook, so a single-row add always stores the book as a
                    // non-local shelf entry.
                    addHistoryToShelf(book, position, 0)
                }

                override fun onTopClicked(position: Int, book: BrowseHistory) {
                    viewModel.browseHistoryTop(book)
                }

            })
        }
    }

    private val deleteDialog: DeleteHistoryDialog by lazy {
        DeleteHistoryDialog(requireContext()).apply {
            actionListener = DeleteHistoryDialog.ActionListener {
                // With DEFAULT_TYPE, the selected rows are deleted as browse history. With any
                // other type, the shelf books with the selected bookIds are deleted instead.
                if (type == DEFAULT_TYPE) {
                    viewModel.deleteBrowseHistory(adapter.selectedItems)
                } else {
                    viewModel.deleteShelfBook(adapter.selectedItems.map { it.bookId })
                }
            }
        }
    }


    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_read_history_2
    }

    override fun initViews() {
        binding.rvHistory.layoutManager = LinearLayoutManager(requireContext())
        binding.rvHistory.adapter = adapter

        // Select-all works as a toggle. If every entry is already selected, it clears the
        // selection. Otherwise it replaces the selection with all entries. With an empty list both
        // sizes are 0, so the click takes the reset branch.
        throttleClick(500L, binding.tvSelectAll, {
            if (adapter.histories.size == adapter.selectedItems.size) {
                resetSelection(true)
            } else {
                adapter.selectedItems.clear()
                adapter.selectedItems.addAll(adapter.histories)
                binding.tvDeleteHistory.text = "删除(${adapter.selectedItems.size})"
                binding.tvAddBookshelf.text = "加入书架(${adapter.selectedItems.size})"
                binding.tvDeleteHistory.alpha = 1f
                binding.tvAddBookshelf.alpha = 1f
                binding.tvSelectAll.isSelected = true
                adapter.notifyDataSetChanged()
            }
        })
        // The dialog opens only when something is selected. The deletion itself runs later from
        // the dialog's actionListener.
        throttleClick(2000L, binding.tvDeleteHistory, {
            if (adapter.selectedItems.isEmpty()) {
                showToast("请选择书籍")
            } else {
                deleteDialog.mDialog.show()
            }
        })

        throttleClick(2000L, binding.tvAddBookshelf, {
            if (adapter.selectedItems.isEmpty()) {
                showToast("请选择书籍")
            } else {
                if (UserCache.isLoggedIn(requireContext())) {
                    // The selection is copied before the IO coroutine starts. Later clears of
                    // adapter.selectedItems, such as resetSelection in the add-shelf observer,
                    // therefore cannot change the list being sent.
                    val selected = ArrayList(adapter.selectedItems)
                    launch(Dispatchers.IO) {
                        viewModel.addBookShelfFromNet(selected)
                    }
                } else {
                    viewModel.addBrowseShelf(adapter.selectedItems)
                }
            }
        })
    }

    override fun onViewReady() {
        // Only starts the load. The results reach the screen through the browseHistoryLive
        // observer.
        viewModel.getAllBrowseHistory()
    }

    override fun initListeners() {
        // Both branches clear the selection and end with a full adapter refresh. Only the
        // non-empty branch also resets the button labels, without a second redraw.
        viewModel.browseHistoryLive.observe(this) {
            adapter.selectedItems.clear()
            if (it.isNullOrEmpty()) {
                adapter.histories.clear()
                adapter.notifyDataSetChanged()
            } else {
                resetSelection(false)
                adapter.histories.clear()
                adapter.histories.addAll(it)
                adapter.notifyDataSetChanged()
            }

            // When nothing is left, the empty view replaces the list; entries bring the list back.
            if (adapter.itemCount == 0) {
                binding.netEmptyView.visibility = View.VISIBLE
                binding.rvHistory.visibility = View.GONE
            } else {
                binding.netEmptyView.visibility = View.GONE
                binding.rvHistory.visibility = View.VISIBLE
            }

        }

        viewModel.browseAddShelfLive.observe(this) {
            // false means the books were already on the shelf. In both cases the selection is
            // cleared and the list is redrawn.
            if (!it) {
                showToast("已经在书架")
            } else {
                showToast("已将书籍添加到书架")
            }
            resetSelection(true)
        }
    }

    /**
     * Copies the history fields into a new BookShelf, timestamped now. haveRead is set to 1 only
     * when a chapter name exists; otherwise BookShelf's default is kept. The row is marked
     * existShelf = 1 and redrawn at once, without waiting for the ViewModel. position must be a
     * valid index into histories.
     */
    private fun addHistoryToShelf(history: BrowseHistory, position: Int, localBook: Int) {
        val shelf = BookShelf()
        shelf.bookId = history.bookId
        shelf.bookName = history.bookName
        shelf.coverImg = history.coverImg
        if (history.chapterName.isNotEmpty()) {
            shelf.haveRead = 1
        }
        shelf.readChapter = history.chapter
        shelf.chapterName = history.chapterName
        shelf.finish = history.finish
        shelf.createTime = System.currentTimeMillis()
        shelf.localBook = localBook
        viewModel.addBookShelf(shelf)
        adapter.histories[position].existShelf = 1
        adapter.notifyItemChanged(position)
        ToastUtils.show("已将书籍添加到书架")
    }

    /**
     * Clears the selection and dims both action buttons. Pass false when the caller triggers a
     * full adapter refresh right after (history observer, onEventManager), so it is not redrawn
     * twice.
     */
    private fun resetSelection(refreshAll: Boolean) {
        adapter.selectedItems.clear()
        binding.tvDeleteHistory.text = "删除"
        binding.tvAddBookshelf.text = "加入书架"
        binding.tvDeleteHistory.alpha = 0.3f
        binding.tvAddBookshelf.alpha = 0.3f
        binding.tvSelectAll.isSelected = false
        if (refreshAll) {
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * EventBus delivers this on the main thread, and it arrives only because isEventBusEnabled
     * returns true. Leaving manage mode hides the bar and drops the selection. editMode is then
     * updated and the whole list redrawn, so every row shows or hides its edit controls.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventManager(event: ReadHistoryManageEvent) {
        if (event.type) {
            binding.llManage.visibility = View.VISIBLE
        } else {
            binding.llManage.visibility = View.GONE
            resetSelection(false)
        }

        adapter.editMode = event.type
        adapter.notifyDataSetChanged()
    }

    companion object {

        const val DEFAULT_TYPE = 0

        /**
         * The type is stored under the same "type" key that the lazy type property reads.
         */
        fun newInstance(type: Int) = ReadHistoryFragment().apply { arguments = bundleOf("type" to type) }
    }
}
