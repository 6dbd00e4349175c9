/*
 * Runs the search screen. Typing fetches live name matches into a dropdown, while a submitted
 * keyword fetches full results, moves the keyword to the front of a JSON history kept in
 * Preferences, and hides the dropdown. Both requests run on IO and touch lists and views only back
 * on Main. The field searched ties the two paths together, so a match answer that arrives after a
 * search for the same text is thrown away.
 */
package com.welveno.novel.ui.activity

import android.annotation.SuppressLint
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import app.actions.RecommendBookFetcher
import app.actions.SearchEditorActionListener
import app.dialog.CleanHistoryDialog
import click.ClickUtils
import com.czxsxkkykj.xkkykjczxs.R
import com.google.gson.Gson
import com.welveno.novel.bean.BookInfo
import com.welveno.novel.databinding.ActivitySearchBinding
import com.welveno.novel.net.getApi
import com.welveno.novel.ui.adapter.SearchHistoryAdapter
import com.welveno.novel.ui.adapter.SearchMatchAdapter
import com.welveno.novel.ui.adapter.SearchRecommendAdapter
import com.welveno.novel.ui.adapter.SearchResultAdapter
import com.welveno.novel.ui.base.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.Preferences

/** Search by book name or author, with the keyword history (newest first) and recommended books. */
@SuppressLint("NotifyDataSetChanged")
class SearchActivity : BaseActivity<ActivitySearchBinding>(), SearchHistoryAdapter.SearchHistoryListener,
    SearchRecommendAdapter.OnKeywordClickListener {
    /**
     * In-memory copy of the stored history, newest at index 0; every change is written back as
     * JSON under HISTORY_KEY.
     */
    private val history = ArrayList<String>()
    private val results = ArrayList<BookInfo>()
    private val historyAdapter by lazy { SearchHistoryAdapter(this, history).also { it.listener = this } }
    private val resultAdapter by lazy { SearchResultAdapter(this, results) }
    private val matches = ArrayList<String>()
    private val matchAdapter by lazy { SearchMatchAdapter(this, matches) }
    private val matchList by lazy { findViewById<RecyclerView>(R.id.rv_match) }
    /**
     * Holds the keyword last submitted; showMatches clears it on each edit and search sets it, so
     * a match answer is shown only for text not yet searched.
     */
    private var searched = ""
    val recommendAdapterLazy = lazy { SearchRecommendAdapter(this, ArrayList()).also { it.keywordListener = this } }
    private val cleanDialog by lazy {
        CleanHistoryDialog(this).apply {
            // Clears the list, the stored JSON and the shown rows together, so a restart does not
            // bring the keywords back.
            actionListener = {
                history.clear()
                Preferences.put("[]", HISTORY_KEY)
                historyAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_search

    override fun initListeners() {
        binding.rvHistory.adapter = historyAdapter
        binding.rvRecommend.adapter = recommendAdapterLazy.value
        binding.rvResult.adapter = resultAdapter
        binding.etSearch.setOnEditorActionListener(SearchEditorActionListener(this))
        matchList.adapter = matchAdapter
        binding.etSearch.doAfterTextChanged { showMatches(it.toString()) }
        ClickUtils.throttleClick(500L, binding.btnSearch) { onKeywordClick(binding.etSearch.text.toString()) }
        ClickUtils.throttleClick(2000L, binding.tvClean) { cleanDialog.mDialog.show() }
    }

    override fun initData() {
        // Preferences returns the default [] when nothing is stored, and that parses to an empty
        // array.
        val saved = Preferences.get("[]", HISTORY_KEY) as String
        history.addAll(Gson().fromJson(saved, Array<String>::class.java))
        launch(Dispatchers.IO) { RecommendBookFetcher(this@SearchActivity).fetch() }
    }

    /** While typing: the names of the books that match [text] over the page; an emptied box hides them. */
    private fun showMatches(text: String) {
        // Any edit forgets the submitted keyword, so matches for newly typed text can show again.
        searched = ""
        if (text.isBlank()) {
            matchList.visibility = View.GONE
            return
        }
        launch(Dispatchers.IO) {
            val res = runCatching { getApi().searchBook(hashMapOf("keyword" to text)) }.getOrNull() ?: return@launch
            withContext(Dispatchers.Main) {
                // An answer for text no longer in the box, or already searched, is dropped.
                if (res.code != 200 || text != binding.etSearch.text.toString() || text == searched) return@withContext
                matches.clear()
                matches.addAll(res.data.map { it.bookName })
                matchAdapter.keyword = text
                matchAdapter.notifyDataSetChanged()
                matchList.visibility = if (matches.isEmpty()) View.GONE else View.VISIBLE
            }
        }
    }

    /** Shows the books whose name or author holds [keyword]; a failed request keeps the last results. */
    fun search(keyword: String) {
        searched = keyword
        matchList.visibility = View.GONE
        launch(Dispatchers.IO) {
            // A thrown request returns silently and leaves the previous results on screen; a
            // non-200 answer shows its message and also keeps them.
            val res = runCatching { getApi().searchBook(hashMapOf("keyword" to keyword)) }.getOrNull() ?: return@launch
            withContext(Dispatchers.Main) {
                if (res.code != 200) return@withContext showToast(res.msg)
                results.clear()
                results.addAll(res.data)
                resultAdapter.keyword = keyword
                resultAdapter.notifyDataSetChanged()
                binding.rvResult.visibility = View.VISIBLE
            }
        }
    }

    /** Puts [keyword] first in the history; a blank one is not kept. */
    fun saveHistory(keyword: String) {
        if (keyword.isBlank()) return
        // Removing first moves a repeat to the front instead of listing it twice: with [a, b, c],
        // saving c gives [c, a, b].
        history.remove(keyword)
        history.add(0, keyword)
        Preferences.put(Gson().toJson(history), HISTORY_KEY)
        historyAdapter.notifyDataSetChanged()
    }

    /** A history keyword, a recommended book or the search button: searches for [key]. */
    override fun onKeywordClick(key: String) {
        // setText fires the text watcher, which calls showMatches and clears searched; search then
        // sets searched to key, so the match answer for key is dropped and the dropdown stays
        // hidden. Calling search first would let the watcher clear searched again.
        binding.etSearch.setText(key)
        search(key)
        saveHistory(key)
    }

    companion object {
        const val HISTORY_KEY = "search_history"
    }
}
