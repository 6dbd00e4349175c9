/*
 * Robolectric tests of the reading-history screen's two pages: the local browse history kept in
 * the book database, and the signed-in account's reading history held by the local server. Each
 * test starts from ShelfScreens.reset, which empties the database, signs out and points the app at
 * the local server. It then seeds rows through the DAO or the server account, starts
 * ReadHistoryActivity, and drives it with tap and confirm. await polls until the database, the
 * account or the list reaches the expected state, and tearDown destroys every started screen so
 * none of them handles a later test's events.
 */
package com.welveno.novel.ui

import android.view.View
import androidx.fragment.app.Fragment
import com.czxsxkkykj.xkkykjczxs.R
import com.ralteto.booklib.db.BrowseHistory
import com.welveno.novel.event.IsLoginEvent
import com.welveno.novel.ui.ShelfScreens.await
import com.welveno.novel.ui.ShelfScreens.confirm
import com.welveno.novel.ui.ShelfScreens.db
import com.welveno.novel.ui.ShelfScreens.io
import com.welveno.novel.ui.ShelfScreens.signIn
import com.welveno.novel.ui.ShelfScreens.tap
import com.welveno.novel.ui.ShelfScreens.texts
import com.welveno.novel.ui.activity.ReadHistoryActivity
import com.welveno.novel.ui.fragment.ReadHistoryFragment
import com.welveno.novel.ui.fragment.ShelfHistoryFragment
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.Fail
import server.Hist
import server.LocalServer

@RunWith(RobolectricTestRunner::class)
class HistoryTest {
    @Before
    fun setUp() = ShelfScreens.reset()

    @After
    fun tearDown() = ShelfScreens.close()

    private fun history() = ShelfScreens.start(ReadHistoryActivity::class.java)
    /**
     * Finds the one fragment of type F that the activity holds. single() fails the test if there
     * are none or several.
     */
    private inline fun <reified F : Fragment> ReadHistoryActivity.page() =
        supportFragmentManager.fragments.filterIsInstance<F>().single()

    @Test
    fun browseHistoryEntriesDeletedThenCleared() {
        // Book ids 1..3 get a lastReadTime equal to their id, so book 3 is the most recent.
        // Deleting row 0 below leaves ids 1 and 2, so row 0 shows book 3.
        io { (1..3).forEach { db.browseHistoryDao().insertBrowseHistory(BrowseHistory(it, "书$it", lastReadTime = it.toLong())) } }
        val screen = history()
        val page = screen.page<ReadHistoryFragment>().binding
        await({ page.rvHistory.adapter!!.itemCount }) { it == 3 }
        tap(screen.binding.tvManage)
        assertEquals(View.VISIBLE, page.llManage.visibility)

        // In manage mode a row tap selects the entry instead of opening it, and the delete button
        // counts the selection.
        tap(page.rvHistory, 0)
        assertEquals("删除(1)", page.tvDeleteHistory.text)
        tap(page.tvDeleteHistory)
        confirm()
        // Sorting makes the check independent of the order in which the DAO returns rows.
        await({ io { db.browseHistoryDao().getAllHistory() }.map { it.bookId }.sorted() }) { it == listOf(1, 2) }

        await({ page.rvHistory.adapter!!.itemCount }) { it == 2 }
        tap(page.tvSelectAll)
        assertEquals("删除(2)", page.tvDeleteHistory.text)
        tap(page.tvDeleteHistory)
        confirm()
        // With the list emptied, the page swaps the list for netEmptyView.
        await({ page.netEmptyView.visibility }) { it == View.VISIBLE }
        assertEquals(0, io { db.browseHistoryDao().getAllHistory() }.size)
        // a book read later brings the list back
        io { db.browseHistoryDao().insertBrowseHistory(BrowseHistory(4, "书4", lastReadTime = 4)) }
        // Nothing reloads the page here, so it must pick up the new row by itself and hide the
        // empty view again.
        await({ page.rvHistory.visibility to page.netEmptyView.visibility }) { it == View.VISIBLE to View.GONE }
    }

    @Test
    fun accountsReadingHistoryAddsToShelfAndDeletes() {
        val account = signIn()
        // The second argument is the book id, as the bookId checks below show.
        account.history += listOf(Hist(101, 1), Hist(102, 2))
        val screen = history()
        val page = screen.page<ShelfHistoryFragment>().binding
        val rows = page.readHistoryList
        await({ texts(rows) }) { it.containsAll(listOf("青云剑歌", "街角的灯")) }

        // Row 1's add button must shelve book 2 in the local database and also on the account's
        // server shelf.
        tap(rows, 1, R.id.stv_add_open)
        await({ io { db.bookShelfDao().getAllBookId() } }) { it == listOf(2) }
        assertEquals(listOf(2), account.shelf.map { it.bookId })

        tap(screen.binding.tvManage)
        // Deleting row 0 leaves book 2, so row 0 shows book 1.
        tap(rows, 0)
        assertEquals("删除(1)", page.tvDeleteHistory.text)
        tap(page.tvDeleteHistory)
        confirm()
        await({ account.history.map { it.bookId } }) { it == listOf(2) }
        assertEquals(1, rows.adapter!!.itemCount)
    }

    @Test
    fun signingInShowsTheAccountsReadingHistoryWhenItsShelfFailsToLoad() {
        val shelf = LocalServer.routes["loadShelf"]!!
        // Every loadShelf call now fails with a 500. The finally block puts the saved route back
        // so later tests get the normal one.
        LocalServer.routes["loadShelf"] = { throw Fail(500, "服务器错误", 500) }
        try {
            val screen = history()
            signIn().history += Hist(101, 1)
            // The account gains history after the screen started, and the login event makes the
            // page load it despite the failing shelf route.
            EventBus.getDefault().post(IsLoginEvent())
            await({ texts(screen.page<ShelfHistoryFragment>().binding.readHistoryList) }) { "青云剑歌" in it }
        } finally {
            LocalServer.routes["loadShelf"] = shelf
        }
    }

    @Test
    fun signingInUploadsTheShelfToTheReadingHistory() {
        val account = signIn()
        // Book 3 is only on the local shelf. After the login event it must show up in the
        // account's history and on the page.
        ShelfScreens.shelve(3)
        val screen = history()
        EventBus.getDefault().post(IsLoginEvent())
        await({ account.history.map { it.bookId } }) { it == listOf(3) }
        await({ texts(screen.page<ShelfHistoryFragment>().binding.readHistoryList) }) { "长安小厨娘" in it }
    }
}
