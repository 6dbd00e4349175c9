package com.welveno.novel.ui.fragment

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.shelf.SyncShelfCoroutine
import com.czxsxkkykj.xkkykjczxs.R
import com.ralteto.booklib.bean.LocalShelf
import com.ralteto.booklib.db.BookViewModel
import com.welveno.novel.databinding.FragmentBookShelfBinding
import com.welveno.novel.event.AddBookEvent
import com.welveno.novel.event.IsLoginEvent
import com.welveno.novel.event.ShelfReloadEvent
import com.welveno.novel.ui.activity.BookManageActivity
import com.welveno.novel.ui.activity.ReadHistoryActivity
import com.welveno.novel.ui.activity.SearchActivity
import com.welveno.novel.ui.adapter.BookShelfAdapter
import com.welveno.novel.ui.base.BaseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import user.UserCache
import util.Preferences

/**
 * The shelf: books and groups, newest first, as a list or a 3-column grid. A signed-in user's shelf
 * and groups go up to the account and the account's shelf comes down into the database.
 */
class BookShelfFragment : BaseFragment<FragmentBookShelfBinding>() {

    val viewModel by viewModels<BookViewModel>()
    private val shelves = ArrayList<LocalShelf>()
    private val adapter by lazy { BookShelfAdapter(requireContext(), shelves) }

    override fun getLayoutId() = R.layout.fragment_book_shelf

    override fun isEventBusEnabled() = true

    override fun initViews() {
        binding.rvShelf.adapter = adapter
        showStyle(Preferences.get(1, "shelf_style") as Int)
        binding.tvStyle.setOnClickListener { showStyle(if (adapter.viewType == 1) 2 else 1) }
        binding.tvManage.setOnClickListener { toActivity<BookManageActivity>() }
        binding.tvHistory.setOnClickListener { toActivity<ReadHistoryActivity>() }
    }

    override fun initListeners() {
        viewModel.indexShelfData.observe(viewLifecycleOwner) {
            shelves.clear()
            shelves.addAll(it)
            adapter.notifyDataSetChanged()
        }
        viewModel.syncShelfLive.observe(viewLifecycleOwner) {
            val user = UserCache.getUser(requireContext())
            launch(Dispatchers.IO) { SyncShelfCoroutine(it.bookIds, user, it.groupsJson, this@BookShelfFragment).run() }
        }
    }

    override fun onViewReady() {
        viewModel.getBookGroup()
        syncShelf()
    }

    /** Back from managing the shelf or a group. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShelfReload(event: ShelfReloadEvent) = syncShelf()

    /** Signed in: the account's shelf comes in. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogin(event: IsLoginEvent) = syncShelf()

    /** The shelf's last cell: find a book to add. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddBook(event: AddBookEvent) = toActivity<SearchActivity>()

    private fun syncShelf() {
        if (isUserLoggedIn()) viewModel.getSyncShelf()
    }

    /** 1 shows a list, 2 a grid; the manage screens read the same setting. */
    private fun showStyle(style: Int) {
        Preferences.put(style, "shelf_style")
        adapter.viewType = style
        binding.rvShelf.layoutManager =
            if (style == 1) LinearLayoutManager(requireContext()) else GridLayoutManager(requireContext(), 3)
        binding.tvStyle.text = if (style == 1) "宫格" else "列表"
    }
}
