/*
 * Shows the reading-history list, in which the user can select entries in edit mode and then
 * delete them or pass them to ShelfAddTask. BookViewModel LiveData feed the screen through the
 * observers set in initListeners. initViews wires the list and the bottom buttons and requests
 * browse data. onViewReady or a login event then requests book ids, and the id observer picks a
 * loader from the loggedIn flag and whether the id list is empty. Selection lives in the adapter's
 * selectedHistory, and the button labels, alpha and select-all state are kept in step with its
 * size.
 */
package com.welveno.novel.ui.fragment

import android.view.View
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import click.ClickUtils
import com.welveno.novel.bean.UserBean
import com.welveno.novel.databinding.FragmentReadHistoryBinding
import com.welveno.novel.event.IsLoginEvent
import com.welveno.novel.event.ReadHistoryManageEvent
import com.welveno.novel.ui.activity.ChooseLoginMethodActivity
import com.welveno.novel.ui.adapter.ShelfHistoryAdapter
import com.welveno.novel.ui.base.BaseFragment
import com.czxsxkkykj.xkkykjczxs.R
import com.google.gson.Gson
import com.ralteto.booklib.bean.ShelfHistory
import com.ralteto.booklib.db.BookViewModel
import com.ralteto.booklib.db.BrowseHistory
import app.dialog.DeleteHistoryDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.shelf.DeleteHistoryCoroutine
import app.shelf.ShelfDataLoader
import app.shelf.NetShelfLoader
import shelf.ShelfAddTask
import app.shelf.ShelfHistoryUploadTask
import user.UserCache

class ShelfHistoryFragment : BaseFragment<FragmentReadHistoryBinding>(){

    companion object{
        private const val DEFAULT_INDEX = 0

        /**
         * The type is stored under the "type" key so that the lazy type property can read it back
         * after the fragment is recreated.
         */
        fun newInstance(type: Int) = ShelfHistoryFragment().apply { arguments = bundleOf("type" to type) }
    }

    val viewModel: BookViewModel by viewModels()

    /**
     * Filled by shelfAllBook observations through putAll, so later entries overwrite earlier ones
     * with the same key. Nothing here ever clears the map.
     */
    val shelfBookMap: Lazy<HashMap<Int, BrowseHistory>> =  lazy{
        HashMap<Int, BrowseHistory>()
    }

    val adapter: ShelfHistoryAdapter by lazy{
        ShelfHistoryAdapter(requireContext(), ArrayList<ShelfHistory>()).apply {
            listener = object : ShelfHistoryAdapter.ShelfHistoryListener{
                override fun onItemAddToShelf(history: ShelfHistory, position: Int) {
                    // Adds only the single tapped entry, independent of the current
                    // multi-selection.
                    launch(Dispatchers.IO) { ShelfAddTask(this@ShelfHistoryFragment, listOf(history)).run() }
                }
                override fun onItemClick(v: View, item: ShelfHistory) {
                    // Only taps on the select area toggle selection; any other view id passed here
                    // is ignored.
                    if(v.id == R.id.selected_click_layout){
                        // Expects the adapter to have stored a Boolean selection flag under
                        // root_view and the row's root view under use_cache. A missing tag makes
                        // these casts throw.
                        val wasSelected = v.getTag(R.id.root_view) as Boolean
                        val root = v.getTag(R.id.use_cache) as View
                        if(wasSelected){
                            root
                                .findViewById<ImageView>(R.id.iv_select)
                                ?.setImageResource(R.drawable.ic_check_unselected)

                            root
                                .findViewById<ImageView>(R.id.arrow_icon)
                                ?.visibility = View.VISIBLE
                        }else{
                            root
                                .findViewById<ImageView>(R.id.iv_select)
                                ?.setImageResource(R.drawable.ic_check_selected)

                            root
                                .findViewById<ImageView>(R.id.arrow_icon)
                                ?.visibility = View.GONE
                        }

                        // selectedHistory here is the adapter's own list, reached through the
                        // enclosing apply block.
                        if(wasSelected){
                            selectedHistory.remove(item)
                        }else{
                            selectedHistory.add(item)
                        }

                        // Both the item flag and the view tag are flipped so that the next tap
                        // reads the new state.
                        item.select = !wasSelected
                        v.setTag(R.id.root_view, !wasSelected)

                        binding.tvDeleteHistory.text = "删除(${selectedHistory.size})"
                        binding.tvAddBookshelf.text = "加入书架(${selectedHistory.size})"

                        // Alpha 0.3 marks the buttons as inactive, and the click handlers still
                        // check for an empty selection themselves.
                        if(selectedHistory.isEmpty()){
                            binding.tvDeleteHistory.alpha = 0.3f
                            binding.tvAddBookshelf.alpha = 0.3f
                        }else{
                            binding.tvDeleteHistory.alpha = 1.0f
                            binding.tvAddBookshelf.alpha = 1.0f
                        }

                        // Example: with 3 rows and the third one selected, the sizes are 3 and 3,
                        // so select-all shows as selected; deselecting one leaves 2 of 3 and
                        // clears it.
                        if(selectedHistory.size == adapter.history.size){
                            binding.tvSelectAll.isSelected = true
                        }else{
                            binding.tvSelectAll.isSelected = false
                        }
                    }
                }
            }
        }
    }

    /**
     * 登录了
     */
    private var loggedIn: Boolean = false

    private val dialog: DeleteHistoryDialog by lazy {
        DeleteHistoryDialog(requireContext()).apply {
            actionListener = object : DeleteHistoryDialog.ActionListener{
                override fun onConfirm() {
                    // The selection is copied before the posted block runs, because
                    // resetSelectionState below clears adapter.selectedHistory while the IO
                    // coroutine still needs the list.
                    ArrayList(adapter.selectedHistory).let { histories ->
                        binding.readHistoryList.post {
                            adapter.history.removeAll(histories.toSet()); adapter.notifyDataSetChanged()
                            // The adapter drops the rows first. The server delete then runs on
                            // the IO dispatcher.
                            launch(Dispatchers.IO) {
                                DeleteHistoryCoroutine(this@ShelfHistoryFragment, histories).run()
                            }
                            resetSelectionState(false)
                            // The empty layout is shown once the last row is deleted.
                            if(adapter.history.isEmpty()){
                                binding.emptyLayout.visibility = View.VISIBLE
                            }else{
                                binding.emptyLayout.visibility = View.GONE
                            }
                        }
                    }
                }
            }
        }
    }

    private val type: Int by lazy{
        // Falls back to DEFAULT_INDEX when there are no arguments or no "type" key.
        arguments?.getInt("type", DEFAULT_INDEX) ?: DEFAULT_INDEX
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_read_history
    }

    override fun initListeners() {
        viewModel.shelfAllBook.observe(this, Observer { shelfIds ->
            shelfIds?.let { shelfBookMap.value.putAll(shelfIds) }
        })
        // loggedIn becomes true only through onUserLogin, so ids delivered before a login event go
        // to syncHistoryBooks.
        viewModel.bookIdLive.observe(this, Observer { ids ->
            if(loggedIn){
                // A null or empty id list goes to NetShelfLoader with an empty list. A non-empty
                // list goes to the upload task instead, which makes ids!! non-null there.
                if(ids.isNullOrEmpty()){
                    val context = requireContext()
                    // 未缓存时从本地读取用户信息
                    if(UserCache.userBean == null){
                        val json = context.getSharedPreferences("user_info_bean_json", 0)
                            .getString("user_info_bean_json", "")
                        if(!json.isNullOrEmpty()){
                            UserCache.userBean = Gson().fromJson(json, UserBean::class.java)
                        }
                    }
                    // When no user is cached or stored, a default UserBean supplies the token.
                    val token = (UserCache.userBean ?: UserBean()).token
                    launch(
                        Dispatchers.IO,
                        block = { NetShelfLoader(token, ids.orEmpty(), this@ShelfHistoryFragment).load() }
                    )
                }else{
                    launch(
                        Dispatchers.IO,
                        block = { ShelfHistoryUploadTask(this@ShelfHistoryFragment, ids!!).run { invoke() } }
                    )
                }
            }else{
                syncHistoryBooks(ids)
            }
        })
        viewModel.historyAddShelfLive.observe(this, Observer {
            // A successful add also clears the selection and refreshes the rows.
            showToast("添加成功")
            resetSelectionState(true)
        })
    }

    fun syncHistoryBooks(ids: List<Int>?) {
        // No dispatcher is given, so the coroutine uses the context of the fragment's own launch.
        launch { ShelfDataLoader(this@ShelfHistoryFragment, ids.orEmpty()).load() }
    }

    override fun initViews() {
        val manager = LinearLayoutManager(requireContext())
        binding.readHistoryList.layoutManager = manager
        binding.readHistoryList.adapter = adapter
        // When logged out, the empty layout starts visible, and onUserLogin hides it.
        if(UserCache.isLoggedIn(requireContext())){
            binding.emptyLayout.visibility = View.GONE
        }else{
            binding.emptyLayout.visibility = View.VISIBLE
        }
        ClickUtils.throttleClick(500L, binding.tvSelectAll) {
            // When every row is already selected, this tap deselects them all; otherwise it
            // selects every row.
            if(adapter.history.size == adapter.selectedHistory.size){
                resetSelectionState(true)
            }else{
                adapter.selectedHistory.clear()
                adapter.selectedHistory.addAll(adapter.history)
                binding.tvDeleteHistory.text = "删除(${adapter.selectedHistory.size})"
                binding.tvAddBookshelf.text = "加入书架(${adapter.selectedHistory.size})"
                binding.tvDeleteHistory.alpha = 1.0f
                binding.tvAddBookshelf.alpha = 1.0f
                binding.tvSelectAll.isSelected = true
                adapter.notifyDataSetChanged()
            }
        }
        ClickUtils.throttleClick(2000L, binding.tvDeleteHistory) {
            if(adapter.selectedHistory.isEmpty()){
                showToast("请选择书籍")
            }else{
                dialog.mDialog.show()
            }
        }
        ClickUtils.throttleClick(2000L, binding.tvAddBookshelf) {
            if(adapter.selectedHistory.isEmpty()){
                showToast("请选择书籍")
            }else{
                // The adapter's live selection list is passed as is, not a copy.
                launch(
                    Dispatchers.IO,
                    block = { ShelfAddTask(this@ShelfHistoryFragment, adapter.selectedHistory).run() }
                )
            }
        }
        ClickUtils.throttleClick(2000L, binding.stvCallLogin) {  }
        ClickUtils.throttleClick(2000L, binding.stvCallLogin) {
            ChooseLoginMethodActivity.start(requireContext())
        }

        // Browse data are requested for every visit, while book ids wait for onViewReady or a
        // login.
        viewModel.getAllBrowseBook()
    }

    override fun onViewReady() {
        if(UserCache.isLoggedIn(requireContext())){
               viewModel.getAllBookId()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventManager(event: ReadHistoryManageEvent){
        // Edit mode can only be toggled while logged in; otherwise the event is ignored.
        if (UserCache.isLoggedIn(requireContext())) {
            if(event.type){
                binding.bottomLayout.visibility = View.VISIBLE
            }else{
                binding.bottomLayout.visibility = View.GONE
            }
            adapter.editMode = event.type
            adapter.notifyDataSetChanged()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserLogin(refresh: IsLoginEvent) {
        // Sets the flag before getAllBookId, so the resulting ids take the logged-in branch of the
        // observer.
        loggedIn = true
        binding.emptyLayout.visibility = View.GONE
        viewModel.getAllBookId()
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }


    /**
     * Restores the labels without counts, with dimmed buttons and select-all off. Callers that
     * have just called notifyDataSetChanged themselves pass false to skip a second refresh.
     */
    fun resetSelectionState(notifyChange: Boolean){
        adapter.selectedHistory.clear()
        binding.tvDeleteHistory.text = "删除"
        binding.tvAddBookshelf.text = "加入书架"
        binding.tvDeleteHistory.alpha = 0.3f
        binding.tvAddBookshelf.alpha = 0.3f
        binding.tvSelectAll.isSelected = false
        if(notifyChange)  adapter.notifyDataSetChanged()
    }
}
