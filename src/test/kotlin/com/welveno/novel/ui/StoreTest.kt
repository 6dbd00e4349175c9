/*
 * Exercises the store tab of the main screen under Robolectric through the shared Screens harness,
 * starting every test from an empty database and a like_type of 0. Each test reaches the
 * BookStoreFragment with tab(1), then uses waitFor to poll until asynchronous loads have filled a
 * list or changed a view. It clicks a row and checks either the view that changed or the screen
 * that was opened, read through next or the shadow's nextStartedActivity. The row helper forces a
 * layout so that RecyclerViews bind the holders it looks up, and names turns a grid into its list
 * of book titles.
 */
package com.welveno.novel.ui

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.czxsxkkykj.xkkykjczxs.R
import com.ralteto.booklib.db.BrowseHistory
import com.welveno.novel.ui.ShelfScreens.db
import com.welveno.novel.ui.ShelfScreens.io
import com.welveno.novel.ui.activity.CategoryDetailActivity
import com.welveno.novel.ui.activity.ReadBookActivity
import com.welveno.novel.ui.activity.RecommendedTodayActivity
import com.welveno.novel.ui.activity.SearchActivity
import com.welveno.novel.ui.fragment.BookCategoryFragment
import com.welveno.novel.ui.fragment.BookStoreFragment
import com.welveno.novel.ui.fragment.BookTabFragment
import com.welveno.novel.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import util.Preferences
import java.time.Duration

/** The main screen's 书城 tab: its recommended and categories pages, search, sign, the continue-reading tip. */
@RunWith(RobolectricTestRunner::class)
class StoreTest : Screens() {
    @Before
    override fun setUp() {
        super.setUp()
        // Empties every table so no browse history from an earlier test is present; the
        // continue-reading tip test relies on starting with none.
        io { db.clearAllTables() }
        // A like_type of 0 is the state in which the recommended page shows the preference row at
        // position 1, so the first test can check that a tap stores 2.
        Preferences.put(0, "like_type")
    }

    @After
    fun close() = tearDown()

    /**
     * Index 1 of the main pager; the sign test expects the welfare tab at index 2, and the Mine
     * tests open index 3.
     */
    private fun store() = tab<BookStoreFragment>(1)

    private fun RecyclerView.row(position: Int): View {
        // measure(0, 0) passes UNSPECIFIED specs; the layout then gives the list 1080 by 4000
        // pixels so it binds holders for every row that fits, and !! throws for a position that
        // falls outside that area.
        measure(0, 0)
        layout(0, 0, 1080, 4000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Reads every adapter position, so it relies on all rows fitting in the 4000-pixel layout.
     */
    private fun names(grid: RecyclerView) = (0 until grid.adapter!!.itemCount).map {
        grid.row(it).findViewById<TextView>(R.id.tv_book_name)!!.text.toString()
    }

    /** The recommended page once loaded: the banner, the preference row while none is chosen, then 热门精选. */
    private fun recommended(store: BookStoreFragment): RecyclerView {
        var list: RecyclerView? = null
        // The child fragment and its binding may not exist yet, so the lookup is repeated on each
        // poll; two items means the banner plus at least one more section.
        waitFor {
            list = store.childFragmentManager.fragments.filterIsInstance<BookTabFragment>().firstOrNull()?.binding?.bookTabList
            (list?.adapter?.itemCount ?: 0) >= 2
        }
        return list!!
    }

    @Test
    fun recommendedPageShowsBannerAndBooksAndAsksOnceForThePreference() {
        val store = store()
        val list = recommended(store)
        val banner = list.row(0) as ViewPager2
        assertEquals(2, banner.adapter!!.itemCount)
        // Position 2 is 热门精选 only while the preference row still occupies position 1.
        val hot = list.row(2).findViewById<RecyclerView>(R.id.rv_commend_list)!!
        assertEquals(listOf("青云剑歌", "长安小厨娘", "街角的灯", "星河校园"), names(hot))

        (banner.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("1", shadowOf(store.requireActivity()).nextStartedActivity.getStringExtra("id"))

        list.row(1).findViewById<View>(R.id.tv_female_tag)!!.performClick()
        assertEquals(2, Preferences.get(0, "like_type"))
        // Advances the main looper clock by three seconds so delayed work after the choice can run
        // before the reloaded list is checked.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // After the choice the list is expected to drop to two items, the banner and a section
        // that holds only the two titles for that preference.
        waitFor { list.adapter!!.itemCount == 2 && names(list.row(1).findViewById(R.id.rv_commend_list)!!) == listOf("长安小厨娘", "星河校园") }
    }

    @Test
    fun hotPicksOpensRecommendedTodayWithTheBooksLoaded() {
        val store = store()
        // The heading label of the hot picks row is the entry to RecommendedTodayActivity, which
        // is expected to load the same four books in the same order.
        recommended(store).row(2).findViewById<View>(R.id.tv_label_name)!!.performClick()
        val today = next(store.requireActivity(), RecommendedTodayActivity::class.java)
        waitFor { today.binding.rv.adapter!!.itemCount == 4 }
        assertEquals("青云剑歌", today.binding.rv.row(0).findViewById<TextView>(R.id.tv_book_name)!!.text)
    }

    @Test
    fun searchFromTheStoreFindsABook() {
        val store = store()
        store.binding.tvSearchInput.performClick()
        val search = next(store.requireActivity(), SearchActivity::class.java)
        search.binding.etSearch.setText("长安")
        // Simulates the keyboard's search key instead of a button tap; only 长安小厨娘 is expected to
        // match 长安.
        search.binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor { search.binding.rvResult.adapter!!.itemCount == 1 }
    }

    @Test
    fun signOpensTheWelfareTab() {
        val store = store()
        store.binding.tvSign.performClick()
        // The sign entry does not start a new screen; it moves the main pager to index 2.
        assertEquals(2, (store.requireActivity() as MainActivity).binding.viewPager.currentItem)
    }

    @Test
    fun categoriesListTopCategoriesAndATileOpensItsBooksWithItsTags() {
        val store = store()
        // The store's tab strip is itself a RecyclerView, and its row 1 switches to the categories
        // page.
        store.binding.rtlStoreTab.row(1).performClick()
        var page: BookCategoryFragment? = null
        waitFor {
            page = store.childFragmentManager.fragments.filterIsInstance<BookCategoryFragment>().firstOrNull()
            page?.binding?.tabLayout?.tabCount == 2
        }
        assertEquals("男生", page!!.binding.tabLayout.getTitleView(0).text)
        lateinit var tiles: RecyclerView
        // The root view of the first child fragment of the categories page is taken as the tile
        // grid; lateinit lets the poll assign it on each pass.
        waitFor { tiles = page!!.childFragmentManager.fragments.first().requireView() as RecyclerView; tiles.adapter?.itemCount == 2 }
        tiles.row(0).performClick() // 玄幻
        val detail = next(store.requireActivity(), CategoryDetailActivity::class.java)
        assertEquals("玄幻", detail.binding.titleView.text)
        assertEquals(2, detail.binding.flowType.childCount) // 全部, 东方玄幻
        waitFor { detail.binding.bookList.adapter!!.itemCount == 1 }
        assertEquals("青云剑歌", detail.binding.bookList.row(0).findViewById<TextView>(R.id.tv_book_name)!!.text)
    }

    @Test
    fun tipContinuesTheLastBookReadUntilDismissed() {
        val store = store()
        // Waits for the recommended page to load first, so the hidden tip reflects the empty
        // history and not a screen that has not finished loading.
        recommended(store)
        assertEquals(View.GONE, store.binding.layoutReadTip.visibility)
        io {
            // Two history rows are inserted; the test expects the tip to show the one with the
            // larger lastReadTime.
            db.browseHistoryDao().insertBrowseHistory(BrowseHistory(2, "街角的灯", "第1章 一", 1, lastReadTime = 1))
            db.browseHistoryDao().insertBrowseHistory(BrowseHistory(3, "长安小厨娘", "第2章 二", 2, lastReadTime = 2))
        }
        val main = store.requireActivity() as MainActivity
        // Leaving the store tab and coming back is what makes the tip appear with the new history.
        main.binding.tabShelf.performClick()
        main.binding.tabStore.performClick()
        waitFor { store.binding.layoutReadTip.visibility == View.VISIBLE }
        assertEquals("长安小厨娘", store.binding.tvBookName.text)
        assertEquals("第2章 二", store.binding.tvChapterName.text)
        store.binding.stvContinue.performClick()
        // The reader receives book_id as an Int extra, whereas the detail screen gets id as a
        // String.
        assertEquals(3, next(main, ReadBookActivity::class.java).intent.getIntExtra("book_id", 0))
        store.binding.ivDismissTip.performClick()
        assertEquals(View.GONE, store.binding.layoutReadTip.visibility)
    }
}
