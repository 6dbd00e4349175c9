/*
 * Robolectric tests of the bookshelf on MainActivity and of the screens it opens: book management,
 * the group screen, and syncing the shelf with the account on the local server. Each test resets
 * through ShelfScreens, which empties BookDatabase and signs out. It seeds the local shelf with
 * shelve and the server account with ShelfScreens.signIn, then taps through the UI and polls with
 * await until the database, the account or an adapter matches. Accounts change on the server's
 * threads while the app calls it, so they are read inside await or under
 * synchronized(LocalServer). group() compares groups by the ids of books whose groupName matches,
 * and tearDown destroys every started screen.
 */
package com.welveno.novel.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.czxsxkkykj.xkkykjczxs.R
import com.welveno.novel.ui.activity.BookManageActivity
import com.welveno.novel.ui.activity.GroupManagerActivity
import com.welveno.novel.ui.activity.ReadBookActivity
import com.welveno.novel.ui.activity.SearchActivity
import com.welveno.novel.ui.activity.VerityCodeActivity
import com.welveno.novel.ui.main.MainActivity
import com.welveno.novel.ui.ShelfScreens.await
import com.welveno.novel.ui.ShelfScreens.confirm
import com.welveno.novel.ui.ShelfScreens.db
import com.welveno.novel.ui.ShelfScreens.dialog
import com.welveno.novel.ui.ShelfScreens.io
import com.welveno.novel.ui.ShelfScreens.next
import com.welveno.novel.ui.ShelfScreens.shelve
import com.welveno.novel.ui.ShelfScreens.tap
import com.welveno.novel.ui.ShelfScreens.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import server.LocalServer
import server.Shelved
import util.Preferences

@RunWith(RobolectricTestRunner::class)
class ShelfTest {
    @Before
    fun setUp() = ShelfScreens.reset()

    @After
    fun tearDown() = ShelfScreens.close()

    /**
     * ShelfScreens.start idles the main looper once after setup, so the first bind has run before
     * the test continues.
     */
    private fun shelf() = ShelfScreens.start(MainActivity::class.java)
    private fun Activity.list(id: Int) = findViewById<RecyclerView>(id)!!
    private fun Activity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()
    /**
     * Returns the ids of local shelf books whose groupName equals name; an empty name gives the
     * ungrouped books. Each id is looked up again, so the whole lookup runs inside io.
     */
    private fun group(name: String) = io { db.bookShelfDao().getAllBookId().filter { db.bookShelfDao().getBookById(it)!!.groupName == name } }

    /** Opens the screen of the one group, 收藏, once its [books] show. */
    private fun openGroup(books: Int): GroupManagerActivity {
        // single() asserts that exactly one group exists locally. Its localId is what the group
        // screen reads from the intent.
        val localId = io { db.bookShelfGroupDao().getAllGroups() }.single().localId
        val screen = ShelfScreens.start(GroupManagerActivity::class.java,
            Intent().putExtra("group_name", "收藏").putExtra("group_local_id", localId))
        // The group screen's row count equals the number of books in the group.
        await({ screen.list(R.id.recycler_view).adapter!!.itemCount }) { it == books }
        return screen
    }

    @Test
    fun signedInShelfTradesBooksWithTheAccount() {
        // The server shelf has books 1 and 2, the local shelf has 3 ungrouped and 4 in 收藏. After
        // start both sides must hold all four.
        val account = ShelfScreens.signIn(1, 2)
        shelve(3)
        shelve(4, group = "收藏")
        val main = shelf()
        await({ io { db.bookShelfDao().getAllBookId() }.sorted() }) { it == listOf(1, 2, 3, 4) }
        // Group 0 on the account means ungrouped. Book 4's group id maps back to the name 收藏 in
        // account.groups.
        assertEquals(listOf(0, 0, 0), account.shelf.filter { it.bookId != 4 }.map { it.group })
        assertEquals("收藏", account.groups[account.shelf.single { it.bookId == 4 }.group])
        await({ texts(main.list(R.id.rv_shelf)) }) { it.containsAll(listOf("青云剑歌", "街角的灯")) }
    }

    @Test
    fun signingInBringsTheAccountsShelf() {
        val main = shelf()
        // An existing account with a mobile number and book 2. Signing in with that number must
        // bring book 2 onto the shelf screen started before the login.
        LocalServer.users[LocalServer.newUser()]!!.run { mobile = "13700003333"; shelf += Shelved(2) }
        val code = ShelfScreens.start(VerityCodeActivity::class.java, Intent().putExtra("mobile", "13700003333"))
        code.binding.etCode.setText("1234")
        tap(code.binding.tvLogin)
        await({ texts(main.list(R.id.rv_shelf)) }) { it.contains("街角的灯") }
    }

    @Test
    fun shelfSwitchesListAndGridOpensBooksAndFindsMore() {
        shelve(1)
        val main = shelf()
        val list = main.list(R.id.rv_shelf)
        // One book plus the add item gives 2 rows.
        await({ list.adapter!!.itemCount }) { it == 2 }

        tap(main, R.id.tv_style)
        assertTrue(list.layoutManager is GridLayoutManager)
        // Preferences stores 2 for the grid and 1 for the list, and the button label then names
        // the other style.
        assertEquals(2, Preferences.get(1, "shelf_style"))
        assertEquals("列表", main.text(R.id.tv_style))

        tap(list, 0)
        // Row 0 opens the reader. The add item's tv_add_book, tapped next, opens search.
        assertEquals(ReadBookActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        tap(list, 1, R.id.tv_add_book)
        assertEquals(SearchActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        tap(main, R.id.tv_style)
        assertTrue(list.layoutManager !is GridLayoutManager)
        assertEquals(1, Preferences.get(1, "shelf_style"))
    }

    @Test
    fun manageSelectsBooksButNotGroupsAndDeletes() {
        shelve(1, 2)
        shelve(3, group = "收藏")
        val main = shelf()
        tap(main, R.id.tv_manage)
        val manage = next(main) as BookManageActivity
        val rows = manage.list(R.id.m_recycler)
        // Two ungrouped books, the group 收藏 and one more row give 4.
        await({ rows.adapter!!.itemCount }) { it == 4 }

        // Select all picks the two books but not the group row, hence 删除(2). A second tap clears
        // the selection.
        tap(manage, R.id.tv_select_all)
        assertEquals("删除(2)", manage.text(R.id.tv_delete))
        tap(manage, R.id.tv_select_all)
        assertEquals("删除", manage.text(R.id.tv_delete))

        // Row 0 is book 2: createTime is the book id, so the newer ungrouped book comes first.
        tap(rows, 0, R.id.iv_book_select)
        assertEquals("删除(1)", manage.text(R.id.tv_delete))
        assertEquals("街角的灯", manage.text(R.id.m_book_name))
        tap(manage, R.id.tv_delete)
        confirm()
        // Deleting book 2 leaves book 1 and the grouped book 3.
        await({ io { db.bookShelfDao().getAllBookId() }.sorted() }) { it == listOf(1, 3) }
        await({ rows.adapter!!.itemCount }) { it == 3 }
    }

    /** Binds the row that shows [from] again for the entry [to] (by name; null: the add item), as a reused row is. */
    @Suppress("UNCHECKED_CAST")
    private fun RecyclerView.reuse(from: String, to: String?): View {
        val exactly = View.MeasureSpec.EXACTLY
        // Lays the list out at a fixed 1080×8000 so that every row has a holder to find.
        measure(View.MeasureSpec.makeMeasureSpec(1080, exactly), View.MeasureSpec.makeMeasureSpec(8000, exactly))
        layout(0, 0, 1080, 8000)
        // The last adapter position is left out, and a null target binds that position
        // (rows.size).
        val rows = (0 until adapter!!.itemCount - 1).map { findViewHolderForAdapterPosition(it)!! }
        fun at(name: String) = rows.indexOfFirst { it.itemView.findViewById<TextView>(R.id.tv_book_name)!!.text == name }
        val holder = rows[at(from)]
        (adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).onBindViewHolder(holder, to?.let { at(it) } ?: rows.size)
        return holder.itemView
    }

    /**
     * Returns those ids whose view is VISIBLE in this row; !! fails if the row lacks one of them.
     */
    private fun View.shows(vararg ids: Int) = ids.filter { findViewById<View>(it)!!.visibility == View.VISIBLE }

    @Test
    fun aRowReusedForTheAddItemOrABookKeepsNothingOfItsLastEntry() {
        shelve(1)
        shelve(2, 3, group = "收藏")
        val main = shelf()
        val list = main.list(R.id.rv_shelf)
        val covers = intArrayOf(R.id.iv_group_cover_1, R.id.iv_group_cover_2, R.id.iv_group_cover_3, R.id.iv_group_cover_4)
        // Two passes: style is the label expected before each toggle, 宫格 while the list is shown,
        // then 列表 while the grid is.
        for (style in listOf("宫格", "列表")) { // the list, then the grid
            await({ texts(list) }) { it.containsAll(listOf("收藏", "青云剑歌")) }
            val add = list.reuse("青云剑歌", null)
            // The row that showed 青云剑歌, rebound as the add item, may show only tv_add_book: no
            // book cover, no status and none of the four group covers.
            assertEquals(listOf(R.id.tv_add_book), add.shows(R.id.tv_add_book, R.id.iv_book_cover, R.id.iv_book_status, *covers))
            tap(add)
            // A tap on the rebound row itself starts no activity; search opens only from
            // tv_add_book.
            assertNull(shadowOf(main).nextStartedActivity)
            // The group row rebound as a book shows the book cover and none of the group covers.
            assertEquals(listOf(R.id.iv_book_cover), list.reuse("收藏", "青云剑歌").shows(R.id.iv_book_cover, *covers))
            assertEquals(style, main.text(R.id.tv_style))
            tap(main, R.id.tv_style)
        }
        tap(main, R.id.tv_manage)
        val rows = (next(main) as BookManageActivity).list(R.id.m_recycler)
        await({ rows.adapter!!.itemCount }) { it == 3 }
        // In the manage list, the group row rebound as a book shows neither the book count nor any
        // group cover.
        assertEquals(emptyList<Int>(), rows.reuse("收藏", "青云剑歌").shows(R.id.tv_book_count, *covers))
    }

    @Test
    fun signedInNewGroupWithANameTheAccountHasIsRefused() {
        val account = ShelfScreens.signIn(1)
        val main = shelf()
        await({ io { db.bookShelfDao().getAllBookId() } }) { it == listOf(1) }
        // The account now has a group named 收藏 that the local database lacks. The write is made
        // under the server's lock, as the routes are.
        synchronized(LocalServer) { account.groups[7] = "收藏" }
        tap(main, R.id.tv_manage)
        val manage = next(main) as BookManageActivity
        val rows = manage.list(R.id.m_recycler)
        await({ rows.adapter!!.itemCount }) { it == 2 }
        tap(rows, 0, R.id.iv_book_select)
        tap(manage, R.id.tv_move_group)
        // In this dialog, row 0 asks for a new group name, which confirm fills in.
        tap(dialog.findViewById<RecyclerView>(R.id.rv_group)!!, 0)
        confirm("收藏")
        // The name clash is refused by toast, and book 1 stays ungrouped.
        await({ ShadowToast.getTextOfLatestToast() }) { it == "分组已存在" }
        assertEquals(listOf(1), group(""))
    }

    @Test
    fun groupCreatedFilledOpenedRenamedAndDisbanded() {
        shelve(1, 2, 3)
        val main = shelf()
        tap(main, R.id.tv_manage)
        val manage = next(main) as BookManageActivity
        val rows = manage.list(R.id.m_recycler)
        await({ rows.adapter!!.itemCount }) { it == 4 }
        tap(rows, 0, R.id.iv_book_select)
        // Rows 0 and 1 are books 3 and 2, newest first, so the new group must get 2 and 3.
        tap(rows, 1, R.id.iv_book_select)
        tap(manage, R.id.tv_move_group)
        tap(dialog.findViewById<RecyclerView>(R.id.rv_group)!!, 0)
        // another change to the shelf: its reload, which empties the selection, lands as the name is confirmed
        shelve(1)
        // Sleeps, for at most five seconds, while the main looper is idle, so that the reload
        // posted by shelve(1) is queued by the time the name is confirmed.
        repeat(500) { if (shadowOf(Looper.getMainLooper()).isIdle) Thread.sleep(10) }
        confirm("收藏")
        // The move must still apply the selection that was made before the reload.
        await({ group("收藏") }) { it == listOf(2, 3) }

        // Book 1, the group and one more row give 3.
        await({ rows.adapter!!.itemCount }) { it == 3 }
        // Row 1 is now book 1; row 1 of the dialog is the existing group 收藏, so no name is asked
        // for.
        tap(rows, 1, R.id.iv_book_select)
        tap(manage, R.id.tv_move_group)
        tap(dialog.findViewById<RecyclerView>(R.id.rv_group)!!, 1)
        await({ group("收藏") }) { it == listOf(1, 2, 3) }

        val shelf = main.list(R.id.rv_shelf)
        // The shelf's group row shows its name and its count, 共3本.
        await({ texts(shelf) }) { it.containsAll(listOf("收藏", "共3本")) }
        tap(shelf, 0)
        val inGroup = next(main) as GroupManagerActivity
        await({ inGroup.list(R.id.recycler_view).adapter!!.itemCount }) { it == 3 }

        // Menu item 1 renames the group. Item 2, used below, disbands it, which leaves no group in
        // the table and all three books ungrouped.
        inGroup.more(1)
        confirm("最爱")
        assertEquals("最爱", inGroup.text(R.id.group_name))
        await({ group("最爱") }) { it == listOf(1, 2, 3) }
        inGroup.more(2)
        confirm()
        await({ io { db.bookShelfGroupDao().getAllGroups() }.size to group("") }) { it == 0 to listOf(1, 2, 3) }
    }

    @Test
    fun groupClearsTheSelectionAfterMovingBooksToANewGroup() {
        shelve(1, 2, group = "收藏")
        val inGroup = openGroup(2)
        val rows = inGroup.list(R.id.recycler_view)
        tap(rows, 0, R.id.iv_book_select)
        tap(inGroup, R.id.tv_move_group)
        tap(dialog.findViewById<RecyclerView>(R.id.rv_group)!!, 1)
        // In the group screen's dialog, row 1 asks for a new group name.
        confirm("最爱")
        await({ group("最爱") }) { it.size == 1 }
        // The move clears the selection, so delete shows no count and asks for a book to be
        // chosen.
        assertEquals("删除", inGroup.text(R.id.tv_delete))
        tap(inGroup, R.id.tv_delete)
        assertEquals("请选择书籍", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun signedInGroupDeletesAndMovesBooksOnTheAccount() {
        val account = ShelfScreens.signIn(1, 2, 3)
        // The account and the local shelf both hold the three books in group 7, named 收藏, so the
        // group screen's changes must reach the account.
        account.groups[7] = "收藏"
        account.shelf.forEach { it.group = 7 }
        shelve(1, 2, 3, group = "收藏")
        val inGroup = openGroup(3)
        val rows = inGroup.list(R.id.recycler_view)

        tap(rows, 0, R.id.iv_book_select)
        tap(inGroup, R.id.tv_delete)
        tap(dialog.findViewById(R.id.stv_sure)!!)
        // the list too, before all of it is selected
        await({ listOf(account.shelf.size, io { db.bookShelfDao().getAllBookId() }.size, rows.adapter!!.itemCount) }) { it == listOf(2, 2, 2) }

        tap(inGroup, R.id.tv_select_all)
        tap(inGroup, R.id.tv_move_group)
        tap(dialog.findViewById<RecyclerView>(R.id.rv_group)!!, 0)
        // Row 0 of this dialog moves the books out of the group: the account's group ids fall to
        // 0, and both books become ungrouped locally.
        await({ account.shelf.map { it.group } to group("") }) { it.first == listOf(0, 0) && it.second.size == 2 }
    }

    private fun GroupManagerActivity.more(item: Int) {
        tap(this, R.id.tv_group_more)
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        // Runs the menu's click listener directly with the chosen item: 0 enters edit mode, 1
        // renames and 2 disbands, as these tests use them.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.getItem(item))
    }

    @Test
    fun groupEditModeOffersItsActionsAgainAfterAMove() {
        shelve(1, 2, group = "收藏")
        val inGroup = openGroup(2)
        val rows = inGroup.list(R.id.recycler_view)
        val actions = inGroup.findViewById<View>(R.id.ll_operation_menu)!!
        // left is how many books stay in 收藏 after each move, 1 then 0. Leaving and re-entering
        // edit mode must show the actions again.
        for (left in listOf(1, 0)) {
            inGroup.more(0)
            assertEquals(View.VISIBLE, actions.visibility)
            tap(rows, 0, R.id.iv_book_select)
            tap(inGroup, R.id.tv_move_group)
            tap(dialog.findViewById<RecyclerView>(R.id.rv_group)!!, 0)
            await({ group("收藏").size }) { it == left }
            tap(inGroup, R.id.tv_exit)
        }
    }

    @Test
    fun signedInRenamesLeaveOnlyTheNewNameOnTheAccount() {
        val account = ShelfScreens.signIn(1)
        account.groups[7] = "通勤"
        account.shelf.single().group = 7
        shelve(1, group = "通勤")
        val synced = java.util.concurrent.atomic.AtomicInteger()
        val sync = LocalServer.routes["syncShelfGroup"]!!
        // Wraps the saved route so that every syncShelfGroup call is counted. The finally block
        // puts the original back.
        LocalServer.routes["syncShelfGroup"] = { c -> sync(c).also { synced.incrementAndGet() } }
        try {
            shelf()
            // Waits for the sync that follows start, so later counts begin after it.
            await({ synced.get() }) { it > 0 }
            val localId = io { db.bookShelfGroupDao().getAllGroups() }.single().localId
            val inGroup = ShelfScreens.start(GroupManagerActivity::class.java, Intent().putExtra("group_name", "通勤")
                .putExtra("group_local_id", localId).putExtra("group_net_id", 7))
            // Ten renames in a row. After each one the account's groups must hold only the new
            // name.
            for (i in 1..10) {
                val before = synced.get()
                inGroup.more(1)
                confirm("地铁$i")
                // the shelf's syncs (a screen left from another test syncs too) landed, and no more follow for a moment
                var last = before
                // Passes only when the count has risen past before and stayed the same over one
                // 200 ms pause, so no more syncs are arriving, and 地铁i is the only group name.
                await({ synced.get() to account.groups.values.toList() }) { (n, groups) ->
                    (n > before && n == last && groups == listOf("地铁$i")).also { last = n; if (!it) Thread.sleep(200) }
                }
            }
            // The group keeps id 7 through every rename, so the book still points to it.
            assertEquals(listOf(7), account.shelf.map { it.group })
        } finally {
            LocalServer.routes["syncShelfGroup"] = sync
        }
    }
}
