/*
 * Drives BookViewModel through its public calls and checks the results in its LiveData fields or
 * directly in the DAOs. The view model finishes its work asynchronously, so every check goes
 * through await, which idles the main looper until a value passing the given condition appears.
 * Where a test repeats a call on a LiveData that already holds an answer, it first sets the value
 * to null so await cannot return the old one. The test's own database reads and writes go through
 * io.
 */
package com.ralteto.booklib.db

import android.os.Looper
import android.os.SystemClock
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.ralteto.booklib.bean.BookCatalogue
import com.ralteto.booklib.bean.LocalShelfBook
import com.ralteto.booklib.bean.LocalShelfGroup
import com.ralteto.booklib.bean.ShelfHistory
import com.ralteto.booklib.bean.UserBookData
import com.ralteto.booklib.bean.UserGroupData
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** BookViewModel against the app's real database (a singleton that outlives each test, so it is emptied first). */
@RunWith(RobolectricTestRunner::class)
class BookViewModelTest {
    /**
     * Owned by the test so that tearDown can clear it, which clears the view model between tests.
     */
    private val store = ViewModelStore()
    private lateinit var vm: BookViewModel
    private val db get() = BookDatabase.getInstance()
    private val shelfDao get() = db.bookShelfDao()
    private val groupDao get() = db.bookShelfGroupDao()

    @Before
    fun setUp() {
        io { db.clearAllTables() }
        vm = ViewModelProvider(store, ViewModelProvider.NewInstanceFactory())[BookViewModel::class.java]
    }

    @After
    fun tearDown() = store.clear()

    /**
     * Runs the block on Dispatchers.IO and waits for it. Room refuses queries on the main thread
     * by default, and that is the thread the test runs on.
     */
    private fun <T> io(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /** Runs the main looper until get() gives a non-null value that passes cond. */
    private fun <T> await(get: () -> T?, cond: (T) -> Boolean = { true }): T {
        // The limit is five seconds; the failure message shows the last value seen, which may be
        // null or a value that never passed cond.
        val end = System.currentTimeMillis() + 5000
        while (true) {
            // Idling the main looper delivers the values that background work posted to LiveData.
            shadowOf(Looper.getMainLooper()).idle()
            get()?.let { if (cond(it)) return it }
            check(System.currentTimeMillis() < end) { "timed out, last value ${get()}" }
            Thread.sleep(5)
        }
    }

    private fun shelf(id: Int, time: Long, group: String = "") = BookShelf().apply {
        // The name "书$id" and cover "c$id" let later checks tell books apart; an empty group name
        // keeps the book outside any group.
        bookId = id; bookName = "书$id"; coverImg = "c$id"; createTime = time; groupName = group
    }

    private fun group(name: String, local: Int = 0) = BookShelfGroup().apply { groupName = name; localGroup = local }

    @Test
    fun bookAddedToShelfShowsAsLocalShelfBook() {
        vm.getBookGroup()
        vm.addBookShelf(shelf(1, 100))
        val item = await({ vm.indexShelfData.value }) { it.isNotEmpty() }.single() as LocalShelfBook
        assertEquals(1, item.bookID)
        assertEquals("书1", item.bookName)
        vm.existShelf(1)
        vm.getAllBookId()
        vm.getAllBookShelfNoGroup()
        // existShelf, bookIdLive and noGroupShelfBooks are requested after the add, so each one
        // reflects book 1.
        assertTrue(await({ vm.existShelf.value }))
        assertEquals(listOf(1), await({ vm.bookIdLive.value }))
        assertEquals(1, await({ vm.noGroupShelfBooks.value }).single().bookId)
    }

    @Test
    fun addBookShelfWithBrowseProgressTakesTheReadChapter() {
        // Browse history for book 2 at chapter 3, which addBookShelf(..., true) copies onto the
        // new shelf row along with a haveRead mark.
        io { db.browseHistoryDao().insertBrowseHistory(BrowseHistory(2, chapterName = "第3章 雨", chapter = 3)) }
        vm.addBookShelf(shelf(2, 100), true)
        val row = await({ io { shelfDao.getBookById(2) } })
        assertEquals(3, row.readChapter)
        assertEquals("第3章 雨", row.chapterName)
        assertEquals(1, row.haveRead)
    }

    @Test
    fun shelfProgressUpdatesTheRowAndItsPlace() {
        io { shelfDao.insert(listOf(shelf(1, 100), shelf(2, 200))) }
        vm.getBookGroup()
        // Book 1 gets chapter 4 and time 300, newer than book 2's 200, so it moves to first place.
        // haveRead 1 shows that the chapter update has also landed.
        vm.updateShelfChapter(1, 4, "第4章 风")
        vm.updateShelfTime(300, 1)
        val first = await({ vm.indexShelfData.value }) {
            (it[0] as LocalShelfBook).run { bookID == 1 && haveRead == 1 }
        }[0] as LocalShelfBook
        assertEquals("第4章 风", first.chapterName)
    }

    @Test
    fun booksRemovedFromShelfWithTheirChapters() {
        io {
            shelfDao.insert(listOf(shelf(1, 100), shelf(2, 200)))
            // Book 2 gets a stored chapter so that removeBook can be seen to delete its chapters
            // too.
            db.bookChapterDao().addChapter(2, listOf(BookCatalogue("一", "u1")))
        }
        vm.deleteShelfBook(listOf(1))
        vm.removeBook(2)
        await({ io { shelfDao.getAllBookId() } }) { it.isEmpty() }
        await({ io { db.bookChapterDao().getChapterSizeByBookId(2) } }) { it == 0 }
    }

    @Test
    fun netGroupCreatedAndBooksMovedIntoIt() {
        vm.getBookGroup()
        vm.getAllGroup()
        listOf(shelf(1, 100), shelf(2, 200), shelf(3, 50)).forEach { vm.addBookShelf(it) }
        // The group is made locally with net ID 9 and no books yet.
        vm.createLocalGroupAfterNet("G", 9)
        val created = await({ vm.allGroups.value }) { it.isNotEmpty() }.single()
        assertEquals(9, created.groupNetID)
        // A group without books is left out of the shelf.
        await({ vm.indexShelfData.value }) { it.size == 3 }
        // The group takes time 200 and books 1 and 2, so it comes before book 3 (time 50). Its
        // list holds its books' covers, c1 and c2.
        vm.addToGroup(200, "G", arrayListOf(1, 2))
        assertTrue(await({ vm.addToGroupLive.value }))
        val shelf = await({ vm.indexShelfData.value }) { it.size == 2 }
        val group = shelf[0] as LocalShelfGroup
        assertEquals("G", group.groupName)
        assertEquals(9, group.groupNetID)
        assertEquals(setOf("c1", "c2"), group.list.toSet())
        assertEquals(3, (shelf[1] as LocalShelfBook).bookID)
        vm.getBookByGroup(created.localId, "G")
        assertEquals(setOf(1, 2), await({ vm.groupBooks.value }) { it.size == 2 }.map { it.bookId }.toSet())
    }

    @Test
    fun createGroupPublishesItsNameForTheMove() {
        vm.getAllGroup()
        vm.createGroup("L", 1)
        assertEquals("L", await({ vm.insertGroupName.value }))
        assertEquals(1, await({ vm.allGroups.value }) { it.isNotEmpty() }.single().localGroup)
    }

    @Test
    fun groupRenamedEmptiedAndDisbanded() {
        io {
            groupDao.insertGroup(group("G"))
            shelfDao.insert(listOf(shelf(1, 100, "G"), shelf(2, 200, "G")))
        }
        val localId = io { groupDao.getAllGroups() }.single().localId
        // One call is enough: groupBooks keeps updating and follows the rename and the move below.
        vm.getBookByGroup(localId, "G")
        await({ vm.groupBooks.value }) { it.size == 2 }
        vm.updateGroupName(localId, "H", "G")
        await({ vm.groupBooks.value }) { books -> books.size == 2 && books.all { it.groupName == "H" } }
        vm.moveToShelf(listOf(2), "H")
        // The group's list follows the shelf table, and its time falls back to the books it keeps.
        assertEquals(1, await({ vm.groupBooks.value }) { it.size == 1 }.single().bookId)
        await({ io { groupDao.getAllGroups() } }) { it.single().createTime == 100L }
        vm.disbandGroup("H")
        // Disbanding moves both books back outside any group and removes the group row.
        await({ io { shelfDao.getAllBookIdNotGroup() } }) { it.size == 2 }
        assertTrue(io { groupDao.getAllGroups() }.isEmpty())
    }

    @Test
    fun browseHistoryAddedListedAndDeleted() {
        vm.getAllBrowseHistory()
        vm.insertOrUpdateBrowse(BrowseHistory(1, "A", lastReadTime = 100))
        vm.insertOrUpdateBrowse(BrowseHistory(2, "B", lastReadTime = 200))
        val list = await({ vm.browseHistoryLive.value }) { it.size == 2 }
        // The list is newest lastReadTime first: 200 before 100.
        assertEquals(listOf(2, 1), list.map { it.bookId })
        assertEquals(2, await({ vm.browseCount.value }) { it == 2 })
        // Deletes the first listed entry, book 2.
        vm.deleteBrowseHistory(list.take(1))
        assertEquals(1, await({ vm.browseHistoryLive.value }) { it.size == 1 }.single().bookId)
    }

    @Test
    fun browseHistoryLookupsMarkShelfBooks() {
        io {
            db.browseHistoryDao().insertBrowseHistory(BrowseHistory(1, lastReadTime = 100))
            db.browseHistoryDao().insertBrowseHistory(BrowseHistory(2, lastReadTime = 200))
            shelfDao.insert(shelf(1, 0))
        }
        vm.getBookHistory(1)
        vm.loadNearestBrowse()
        vm.getAllBrowseBook()
        vm.getBrowseHistoryCount()
        vm.getAllBrowseHistory()
        assertEquals(1, await({ vm.bookBrowseLive.value }).bookId)
        // nearestBrowse is the entry with the latest lastReadTime, book 2 at 200.
        assertEquals(2, await({ vm.nearestBrowse.value }).bookId)
        assertEquals(setOf(1, 2), await({ vm.shelfAllBook.value }).keys)
        assertEquals(2, await({ vm.browseCount.value }))
        // Book 1 is the only one on the shelf, so only it gets existShelf 1.
        val marks = await({ vm.browseHistoryLive.value }).associate { it.bookId to it.existShelf }
        assertEquals(mapOf(2 to 0, 1 to 1), marks)
    }

    @Test
    fun browseEntriesAddedToShelfOnce() {
        val entries = listOf(BrowseHistory(1, "A"), BrowseHistory(2, "B", existShelf = 1))
        // Book 2 is already marked as on the shelf, so only book 1 is added and the result is
        // true.
        vm.addBrowseShelf(entries)
        assertTrue(await({ vm.browseAddShelfLive.value }))
        assertEquals(listOf(1), io { shelfDao.getAllBookId() })
        vm.browseAddShelfLive.value = null
        // Repeating the call adds nothing and reports false.
        vm.addBrowseShelf(entries)
        assertFalse(await({ vm.browseAddShelfLive.value }))
    }

    @Test
    fun shelfHistoryAddedToShelf() {
        vm.addHistoryToShelf(listOf(ShelfHistory(id = 1, book_id = 5, book_name = "X", image = "i")))
        assertTrue(await({ vm.historyAddShelfLive.value }))
        assertEquals("X", io { shelfDao.getBookById(5) }!!.bookName)
    }

    @Test
    fun checkBookFindsReadHistory() {
        vm.checkBook(5)
        assertFalse(await({ vm.haveHistory.value }))
        // The row is written with raw SQL through Room's open helper, bypassing the view model.
        io { db.openHelper.writableDatabase.execSQL("INSERT INTO ReadHistory (bookId, chapter, page) VALUES (5, 2, 0)") }
        vm.haveHistory.value = null
        vm.checkBook(5)
        assertTrue(await({ vm.haveHistory.value }))
    }

    @Test
    fun bookmarksGroupedByChapter() {
        vm.getAllBookMark(1)
        // Two marks at chapter position 0 (times 1 and 3) and one at position 2.
        vm.addBookMark(BookMark(bookId = 1, chapterPos = 0, chapterName = "开端", markContent = "a", markTime = 1))
        vm.addBookMark(BookMark(bookId = 1, chapterPos = 2, chapterName = "高潮", markContent = "b", markTime = 2))
        vm.addBookMark(BookMark(bookId = 1, chapterPos = 0, chapterName = "开端", markContent = "c", markTime = 3))
        val groups = await({ vm.bookMarkLive.value }) { it.sumOf { g -> g.children.size } == 3 }
        // Headers number chapters from one, so position 0 gives 第1章 and position 2 gives 第3章.
        // Marks within a chapter keep markTime order: a, then c.
        assertEquals(listOf("第1章 开端", "第3章 高潮"), groups.map { it.header })
        assertEquals(listOf("a", "c"), groups[0].children.map { it.markContent })
        // Removing the only mark at position 2 leaves a single group.
        vm.deleteBookMark(groups[1].children[0].id)
        await({ vm.bookMarkLive.value }) { it.size == 1 }
    }

    @Test
    fun catalogueStoredThenDownloaded() {
        vm.checkDownLoad(8)
        // downStatus is 0 while book 8 has no stored chapters.
        assertEquals(0, await({ vm.downStatus.value }))
        vm.addCatalogue(8, listOf(BookCatalogue("一", "u1"), BookCatalogue("二", "u2")))
        // The detail screen watches downChapter.
        val chapters = await({ vm.downChapter.value })
        assertEquals(listOf("一", "二"), chapters.map { it.chapterName })
        vm.downStatus.value = null
        vm.checkDownLoad(8)
        // The status is 2 once chapters exist but some lack content, and 1 after every chapter's
        // content is set.
        assertEquals(2, await({ vm.downStatus.value }))
        chapters.forEach { it.content = "text"; vm.updateContent(it) }
        await({ io { db.bookChapterDao().getEmptyContentChapter(8) } }) { it.isEmpty() }
        vm.downStatus.value = null
        vm.checkDownLoad(8)
        assertEquals(1, await({ vm.downStatus.value }))
        assertEquals("text", io { vm.getChapterContent(8, 1) })
    }

    @Test
    fun chapterAddedKeepsDownloadedContent() {
        io { db.bookChapterDao().addChapter(8, listOf(BookCatalogue("一", "u1"))) }
        io { db.bookChapterDao().updateChapter(BookChapter(8, 0, "一", "u1", "text")) }
        // Chapter "一" already has content. Adding the list again keeps that content and adds "二"
        // with none.
        vm.addChapter(8, listOf(BookCatalogue("一", "u1"), BookCatalogue("二", "u2")))
        assertEquals(listOf("text", null), await({ vm.bookChapter.value }).map { it.content })
        assertNull(vm.insertGroupName.value)
        vm.getChapterTotalSize(8)
        vm.getDownLoadChapter(8)
        assertEquals(2, await({ vm.bookChapterSize.value }))
        assertEquals(2, await({ vm.downChapter.value }).size)
    }

    @Test
    fun chapterReadStatusStoredAndFinished() {
        // The stored status starts with finishTask 0, so book 4 counts as having an unfinished
        // chapter until updateChapterFinishType sets it to 1.
        vm.addReadChapter(ChapterReadStatus(0, 4, 3, 1, 0))
        await({ io { db.chapterReadStatusDao().getChapterStatus(4, 3) } })
        vm.getChapterReadStatus(4, 3)
        vm.getNotFinishChapter(4)
        assertEquals(0, await({ vm.chapterReadStatus.value }).finishTask)
        assertTrue(await({ vm.chapterNotFinish.value }))
        vm.updateChapterFinishType(4, 1)
        await({ io { db.chapterReadStatusDao().getChapterStatus(4, 3) } }) { it.finishTask == 1 }
        vm.chapterNotFinish.value = null
        vm.getNotFinishChapter(4)
        assertFalse(await({ vm.chapterNotFinish.value }))
    }

    @Test
    fun readCountStoredForTheBook() {
        vm.addBookReadCount(7, 5)
        await({ io { db.readChapterCountDao().getBookReadCount(7) } })
        vm.getBookReadCount(7)
        assertEquals(5, await({ vm.bookReadCount.value }))
        // A book with no stored count reads as null.
        assertNull(io { db.readChapterCountDao().getBookReadCount(5) })
        // A second add for book 7 replaces the count instead of adding to it: 6, not 11.
        vm.addBookReadCount(7, 6)
        await({ io { db.readChapterCountDao().getBookReadCount(7) } }) { it == 6 }
    }

    @Test
    fun freeDurationCarriesOverTheTimeLeft() {
        // Robolectric's clock only moves when a test advances it, so now stays exact through the
        // waits below.
        val now = SystemClock.elapsedRealtime()
        vm.getFreeEndTime(3)
        assertEquals(0L, await({ vm.freeEndTime.value }))
        vm.addBookFreeEndTime(3, now + 60_000)
        assertEquals(now + 60_000, await({ vm.freeEndTime.value }) { it != 0L })
        // The new end time gets the 60,000 ms still left on the old one: now + 30,000 + 60,000 =
        // now + 90,000.
        vm.addBookFreeEndTime(3, now + 30_000)
        assertEquals(now + 90_000, await({ vm.freeEndTime.value }) { it != now + 60_000 })
    }

    @Test
    fun readTimeStoredAndListed() {
        vm.addReadTime(BookReadTime(3, 120))
        await({ io { db.bookReadTimeDao().getAll() } }) { it.isNotEmpty() }
        vm.getReadTimeList()
        assertEquals(listOf(BookReadTime(3, 120)), await({ vm.bookReadTime.value }))
    }

    @Test
    fun syncDataBuiltFromTheShelf() {
        io {
            groupDao.insertGroup(group("G"))
            shelfDao.insert(listOf(shelf(1, 100), shelf(2, 200, "G"), shelf(3, 300, "G")))
        }
        vm.getSyncShelf()
        val data = await({ vm.syncShelfLive.value })
        // Ungrouped book ids are joined into bookIds. Each group goes into the JSON with its name
        // and its books' ids joined by commas, here "2,3".
        assertEquals("1", data.bookIds)
        assertEquals("""[{"name":"G","bookIds":"2,3"}]""", data.groupsJson)
        vm.loadSyncGroupData()
        assertEquals(data.groupsJson, await({ vm.groupsLiveData.value }))
    }

    @Test
    fun netShelfMergedIntoLocal() {
        io {
            // An existing local group G with time 500, which the net group of the same name must
            // merge into.
            groupDao.insertGroup(group("G", 1).apply { createTime = 500 })
            shelfDao.insert(shelf(1, 100))
        }
        val localId = io { groupDao.getAllGroups() }.single().localId
        // Each book carries chapter 2 named 雨 and a time string in the pattern parsed below.
        fun book(id: Int, time: String) = UserBookData(id, UserBookData.Book("书$id", "c$id", 1, 0), 2, "雨", time)
        vm.syncNetBooksToLocal(
            listOf(book(1, "2024-01-01 00:00:00"), book(2, "2024-01-02 00:00:00")),
            // a group's entry without book data is skipped
            listOf(UserGroupData(7, "G", listOf(book(3, "2024-01-03 00:00:00"), Gson().fromJson("""{"bookId":4,"book":null}""", UserBookData::class.java))))
        )
        // reloadShelfData turning true marks the end of the merge.
        assertTrue(await({ vm.reloadShelfData.value }))
        assertNull(io { shelfDao.getBookById(4) })
        val group = io { groupDao.getAllGroups() }.single()
        // The group is matched by name. It keeps its localId, takes net ID 7, keeps localGroup 1,
        // and its time becomes book 3's time, parsed in the China locale.
        assertEquals(localId, group.localId)
        assertEquals(7, group.groupNetID)
        assertEquals(1, group.localGroup)
        val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse("2024-01-03 00:00:00")!!.time
        assertEquals(time, group.createTime)
        val rows = io { listOf(1, 2, 3).map { shelfDao.getBookById(it)!! } }
        // Book 1 was already on the shelf and keeps its own time of 100. New book 2 gets the
        // chapter name 第2章 雨 and is marked as read.
        assertEquals(100L, rows[0].createTime)
        assertEquals("第2章 雨", rows[1].chapterName)
        assertEquals(1, rows[1].haveRead)
        assertEquals("G", rows[2].groupName)
    }

    @Test
    fun logoutRemovesTheAccountsShelf() {
        io {
            groupDao.insertGroup(group("N"))
            // Book 1 has localBook 1 and sits in group N; book 2 has neither.
            shelfDao.insert(listOf(shelf(1, 100, "N").apply { localBook = 1 }, shelf(2, 200)))
            db.browseHistoryDao().insertBrowseHistory(BrowseHistory(1))
        }
        vm.logoutCleanData()
        // Logout keeps only book 1, now outside any group, and deletes group N and book 2.
        await({ io { shelfDao.getAllBookIdNotGroup() } }) { it == listOf(1) }
        assertTrue(io { groupDao.getAllGroups() }.isEmpty())
        // No account group is left now, so the name lookup gives "".
        vm.logoutCleanAllData()
        // logoutCleanAllData clears the browse history and still keeps book 1 on the shelf.
        await({ io { db.browseHistoryDao().getAllHistory() } }) { it.isEmpty() }
        assertEquals(listOf(1), io { shelfDao.getAllBookId() })
    }
}
