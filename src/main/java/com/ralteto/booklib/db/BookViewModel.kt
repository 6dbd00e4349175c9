/*
 * Gives screens one lifecycle-bound entry point to the local book database: DAOs come lazily from
 * the BookDatabase singleton, and results go out through MutableLiveData fields that the UI
 * observes. Writes are launched on IO and return at once. One-shot reads query on IO and switch to
 * Main to set their LiveData. Flow-based reads launch on the main scope with flowOn(IO) and
 * collectLatest, so their LiveData keeps following table changes until the ViewModel is cleared. A
 * caller must invoke the loading method before the matching LiveData holds anything, because no
 * field has an initial value.
 */
package com.ralteto.booklib.db

import android.os.SystemClock
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.ralteto.booklib.bean.BookAndGroup
import com.ralteto.booklib.bean.BookCatalogue
import com.ralteto.booklib.bean.GroupEntity
import com.ralteto.booklib.bean.LocalShelf
import com.ralteto.booklib.bean.ShelfHistory
import com.ralteto.booklib.bean.SyncBookGroups
import com.ralteto.booklib.bean.SyncShelfData
import com.ralteto.booklib.bean.UserBookData
import com.ralteto.booklib.bean.UserGroupData
import com.ralteto.booklib.db.createGroup as createGroupInStore
import com.welveno.novel.net.getApi
import core.appContext
import user.UserCache
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BookViewModel : ViewModel() {

    /**
     * Each DAO is fetched on first use, so the database is not touched when the ViewModel is
     * constructed.
     */
    val bookChapterDao: BookChapterDao by lazy { BookDatabase.getInstance().bookChapterDao() }
    val historyDao: ReadHistoryDao by lazy { BookDatabase.getInstance().readHistoryDao() }
    val shelfDao: BookShelfDao by lazy { BookDatabase.getInstance().bookShelfDao() }
    val readTimeDao: BookReadTimeDao by lazy { BookDatabase.getInstance().bookReadTimeDao() }
    val groupDao: BookShelfGroupDao by lazy { BookDatabase.getInstance().bookShelfGroupDao() }
    val browseHistoryDao: BrowseHistoryDao by lazy { BookDatabase.getInstance().browseHistoryDao() }
    val bookMarkDao: BookMarkDao by lazy { BookDatabase.getInstance().bookMarkDao() }
    val chapterReadStatusDao: ChapterReadStatusDao by lazy { BookDatabase.getInstance().chapterReadStatusDao() }
    val freeDurationDao: BookFreeDurationDao by lazy { BookDatabase.getInstance().bookFreeDurationDao() }
    val readChapterCountDao: ReadChapterCountDao by lazy { BookDatabase.getInstance().readChapterCountDao() }

    /**
     * These fields are created on first access and are only written by the methods below, so
     * observers receive nothing until the matching load has run.
     */
    val bookChapter: MutableLiveData<List<BookChapter>> by lazy { MutableLiveData() }
    val haveHistory: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    val bookChapterSize: MutableLiveData<Int> by lazy { MutableLiveData() }
    val existShelf: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    val noGroupShelfBooks: MutableLiveData<List<BookShelf>> by lazy { MutableLiveData() }
    val allGroups: MutableLiveData<List<BookShelfGroup>> by lazy { MutableLiveData() }
    val insertGroupName: MutableLiveData<String> by lazy { MutableLiveData() }
    val indexShelfData: MutableLiveData<List<LocalShelf>> by lazy { MutableLiveData() }
    val groupBooks: MutableLiveData<List<BookShelf>> by lazy { MutableLiveData() }
    val bookIds: MutableLiveData<String> by lazy { MutableLiveData() }
    val groupsLiveData: MutableLiveData<String> by lazy { MutableLiveData() }
    val syncShelfLive: MutableLiveData<SyncShelfData> by lazy { MutableLiveData() }
    val reloadShelfData: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    val browseHistoryLive: MutableLiveData<List<BrowseHistory>> by lazy { MutableLiveData() }
    val browseAddShelfLive: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    val historyAddShelfLive: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    val bookIdLive: MutableLiveData<List<Int>> by lazy { MutableLiveData() }
    val downChapter: MutableLiveData<List<BookChapter>> by lazy { MutableLiveData() }
    val downStatus: MutableLiveData<Int> by lazy { MutableLiveData() }
    val bookReadTime: MutableLiveData<List<BookReadTime>> by lazy { MutableLiveData() }
    val nearestBrowse: MutableLiveData<BrowseHistory> by lazy { MutableLiveData() }
    val bookMarkLive: MutableLiveData<List<GroupEntity>> by lazy { MutableLiveData() }
    val chapterReadStatus: MutableLiveData<ChapterReadStatus> by lazy { MutableLiveData() }
    val bookBrowseLive: MutableLiveData<BrowseHistory> by lazy { MutableLiveData() }

    val freeEndTime: MutableLiveData<Long> by lazy { MutableLiveData() }

    val browseCount: MutableLiveData<Int> by lazy { MutableLiveData() }

    val chapterNotFinish: MutableLiveData<Boolean> by lazy { MutableLiveData() }

    val bookReadCount: MutableLiveData<Int> by lazy { MutableLiveData() }

    val shelfAllBook: MutableLiveData<HashMap<Int, BrowseHistory>> by lazy { MutableLiveData() }

    val addToGroupLive: MutableLiveData<Boolean> by lazy { MutableLiveData() }

    /**
     * Extends a book's free-reading window on the SystemClock.elapsedRealtime clock. For example,
     * with a stored end of 10_000, a current elapsedRealtime of 4_000 and time = 60_000, the 6_000
     * ms still left are added, giving 66_000.
     */
    fun addBookFreeEndTime(bookId: Int, time: Long) {
        viewModelScope.launch(IO) {
            val d = freeDurationDao.getFreeDuration(bookId)
            // Time still left from an earlier free period is carried over
            val endThisTime = time + (d?.run {
                // An expired window gives a negative distance, which is clamped to 0 so that
                // expired time is never subtracted; a book with no row adds 0 as well.
                val distanceTime = endReadTime - SystemClock.elapsedRealtime()
                if (distanceTime > 0) distanceTime else 0
            } ?: 0)
            freeDurationDao.insert(BookFreeDuration(bookId, endThisTime))
        }
    }

    fun addBookMark(mark: BookMark) {
        viewModelScope.launch(IO) {
            bookMarkDao.insert(mark)
        }
    }

    fun addBookReadCount(bookId: Int, readCount: Int) {
        viewModelScope.launch(IO) {
            insertBookReadCount(bookId, readCount)
        }
    }

    fun addBookShelf(bookShelf: BookShelf, add: Boolean = false) {
        viewModelScope.launch(IO) {
            insertBookShelf(add, bookShelf)
        }
    }

    fun addBrowseShelf(browse: List<BrowseHistory>) {
        viewModelScope.launch(IO) {
            insertBrowseShelf(browse)
        }
    }

    /**
     * Re-reads the stored chapters after the insert and publishes them on Main, so observers see
     * the merged table and not just the incoming list.
     */
    fun addCatalogue(bookId: Int, list: List<BookCatalogue>) {
        viewModelScope.launch(IO) {
            bookChapterDao.addChapter(bookId, list)
            val chapter = bookChapterDao.getBookChaptersById(bookId)
            withContext(Main) {
                publishCatalogue(chapter)
            }
        }
    }

    /**
     * Same insert as addCatalogue, but the refresh is left to reloadChapter rather than
     * publishCatalogue.
     */
    fun addChapter(bookId: Int, list: List<BookCatalogue>) {
        viewModelScope.launch(IO) {
            bookChapterDao.addChapter(bookId, list)
            reloadChapter(bookId)
        }
    }

    fun addHistoryToShelf(history: List<ShelfHistory>) {
        viewModelScope.launch(IO) {
            insertHistoryToShelf(history)
        }
    }

    fun addReadChapter(chapter: ChapterReadStatus) {
        viewModelScope.launch(IO) {
            chapterReadStatusDao.insertChapterStatus(chapter)
        }
    }

    fun addReadTime(readTime: BookReadTime) {
        viewModelScope.launch(IO) {
            readTimeDao.insert(readTime)
        }
    }

    /**
     * The latest book time in the group is read before the books move in. The group time only
     * advances: with lastTime 1000, a createTime of 1500 updates it to 1500, while 800 leaves it
     * unchanged.
     */
    fun addToGroup(createTime: Long, gName: String, books: ArrayList<Int>) {
        viewModelScope.launch(IO) {
            val lastTime = shelfDao.getBookByGroupOrderTime(gName)
            if (createTime > lastTime) groupDao.updateGroupTime(gName, createTime)
            shelfDao.updateGroupByBookId(gName, books)
            // Signals only after both writes have finished, so an observer that reloads sees the
            // books already in the group.
            withContext(Main) {
                addToGroupLive.value = true
            }
        }
    }

    fun checkBook(bookId: Int) {
        viewModelScope.launch(IO) {
            val have = historyDao.existsRealRead(bookId)
            withContext(Main) {
                haveHistory.value = have
            }
        }
    }

    /**
     * Publishes 0 when no chapter ids are stored, 1 when getEmptyContentChapter returns nothing
     * for the book, and 2 otherwise.
     */
    fun checkDownLoad(bookId: Int) {
        viewModelScope.launch(IO) {
            val ids = bookChapterDao.getChapterIds(bookId)
            when {
                ids.isEmpty() -> withContext(Main) { downStatus.value = 0 }
                bookChapterDao.getEmptyContentChapter(bookId).isEmpty() ->
                    withContext(Main) { downStatus.value = 1 }

                else -> withContext(Main) { downStatus.value = 2 }
            }
        }
    }

    /**
     * Delegates to the package-level createGroup. It is imported under an alias because an
     * unqualified createGroup inside the class would resolve to this member and call itself.
     */
    fun createGroup(group: String, isLocal: Int, gNetId: Int = 0) = createGroupInStore(group, isLocal, gNetId)

    /**
     * Deleting by name first means the re-inserted group, now carrying the server id, is not added
     * next to an older row with the same name.
     */
    fun createLocalGroupAfterNet(group: String, uId: Int) {
        viewModelScope.launch(IO) {
            with(groupDao) {
                deleteByName(group)
                insertGroup(BookShelfGroup().apply {
                    setGroupName(group)
                    setGroupNetID(uId)
                })
            }
        }
    }

    fun deleteBookMark(id: Long) {
        viewModelScope.launch(IO) {
            bookMarkDao.deleteMarkById(id)
        }
    }

    fun deleteBrowseHistory(browse: List<BrowseHistory>) {
        viewModelScope.launch(IO) {
            DeleteBrowseHistoryAction(browse, this@BookViewModel)()
        }
    }

    fun deleteShelfBook(bookIds: List<Int>) {
        viewModelScope.launch(IO) {
            shelfDao.deleteShelfBook(bookIds)
        }
    }

    /**
     * Books of the disbanded group get an empty group name, which is the same value used elsewhere
     * for ungrouped shelf books.
     */
    fun disbandGroup(gName: String) {
        viewModelScope.launch(IO) {
            with(groupDao) { deleteGroupByName(gName) }
            shelfDao.updateBookGroupName("", gName)
        }
    }

    /**
     * Keeps observing rather than reading once, so existShelf flips when the book is added or
     * removed elsewhere. Each call starts another collector that stays active until the ViewModel
     * is cleared.
     */
    fun existShelf(bookId: Int) {
        viewModelScope.launch {
            val flow = shelfDao.getShelfBook(bookId).flowOn(IO)
            flow.collectLatest { existShelf.value = it != null }
        }
    }

    fun getAllBookId() {
        viewModelScope.launch(IO) {
            val data = shelfDao.getAllBookId()
            withContext(Main) {
                bookIdLive.value = data
            }
        }
    }

    /**
     * The raw bookmark flow for the book is turned into GroupEntity lists by BookMarkFlowMap
     * before it reaches bookMarkLive.
     */
    fun getAllBookMark(bookid: Int) {
        viewModelScope.launch {
            val flow = BookMarkFlowMap(bookMarkDao.getAllBookMarkOrderChapter(bookid))
                .flowOn(IO)
            flow.collectLatest { bookMarkLive.value = it }
        }
    }

    fun getAllBookShelfNoGroup() {
        viewModelScope.launch {
            val flow = shelfDao.getAllShelfBookNoGroup().flowOn(IO)
            flow.collectLatest { noGroupShelfBooks.value = it }
        }
    }

    /**
     * Keys the history by bookId, so if two entries share an id the later one in the list wins. An
     * empty history returns early and leaves shelfAllBook at its previous value.
     */
    fun getAllBrowseBook() {
        viewModelScope.launch(IO) {
            val history = browseHistoryDao.getAllHistory()
            if (history.isEmpty()) return@launch
            val map = HashMap<Int, BrowseHistory>()
            history.forEach { map[it.bookId] = it }
            withContext(Main) {
                shelfAllBook.value = map
            }
        }
    }

    /**
     * The map step sits upstream of flowOn(IO) and therefore runs on an IO thread, which is why
     * browseCount uses postValue; setValue off the main thread throws.
     */
    fun getAllBrowseHistory() {
        viewModelScope.launch {
            val flow = BrowseHistoryFlowMap(browseHistoryDao.getAllBrowseHistory(), this@BookViewModel)
                .map { list ->
                    browseCount.postValue(list.size)
                    list
                }
                .flowOn(IO)
            flow.collectLatest { browseHistoryLive.value = it }
        }
    }

    /**
     * With the default empty shieldName, groups whose name is the empty string are the ones
     * dropped.
     */
    fun getAllGroup(shieldName: String = "") {
        viewModelScope.launch {
            // The group named shieldName is left out of the result
            val flow = groupDao.getAllGroup()
                .map { groups -> groups.filter { it.groupName != shieldName } }
                .flowOn(IO)
            flow.collectLatest { allGroups.value = it }
        }
    }

    /**
     * flatMapLatest needs the experimental opt-in. Each time the group name for gLocalId emits,
     * the previous inner flow from BookByGroupFlowMap is cancelled and collection switches to the
     * new one.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun getBookByGroup(gLocalId: Long, gName: String) {
        viewModelScope.launch {
            val flow = BookByGroupFlowMap(groupDao.getGroupName(gLocalId), this@BookViewModel)
                .flatMapLatest { it }
                .flowOn(IO)
            BookByGroupCollectSetup(this@BookViewModel)(flow)
        }
    }

    /**
     * combine first emits once both DAO flows have produced a value, and after that it emits on
     * each emission of either, pairing it with the latest value of the other.
     */
    fun getBookGroup() {
        viewModelScope.launch {
            // The list is rebuilt whenever either source emits.
            val flow = combine(
                groupDao.getBookGroup(),
                shelfDao.getAllShelfBookNoGroup()
            ) { groups: List<BookAndGroup>, books: List<BookShelf> ->
                BookShelfCombiner()(books, groups)
            }.flowOn(IO)
            flow.collectLatest { indexShelfData.value = it }
        }
    }

    fun getBookHistory(bid: Int) {
        viewModelScope.launch {
            val flow = browseHistoryDao.getBrowseHistoryById(bid).flowOn(IO)
            flow.collectLatest { bookBrowseLive.value = it }
        }
    }

    fun getBrowseHistoryCount() {
        viewModelScope.launch {
            val flow = browseHistoryDao.getBrowseHistoryCount().flowOn(IO)
            flow.collectLatest { browseCount.value = it }
        }
    }

    fun getChapter(bookId: Int) {
        viewModelScope.launch(IO) {
            val chapter = bookChapterDao.getBookChaptersById(bookId)
            withContext(Main) {
                bookChapter.value = chapter
            }
        }
    }

    /**
     * Not launched in a coroutine: it returns the DAO result directly on the caller's thread or
     * context.
     */
    fun getChapterContent(bookId: Int, chapId: Int) =
        bookChapterDao.getChapterContent(bookId, chapId)

    fun getChapterTotalSize(bookId: Int) {
        viewModelScope.launch(IO) {
            val size = bookChapterDao.getChapterSizeByBookId(bookId)
            withContext(Main) {
                bookChapterSize.value = size
            }
        }
    }

    fun getDownLoadChapter(bookId: Int) {
        viewModelScope.launch(IO) {
            val chapter = bookChapterDao.getBookChaptersById(bookId)
            withContext(Main) {
                downChapter.value = chapter
            }
        }
    }

    /**
     * A book with no free-duration row publishes 0L rather than null.
     */
    fun getFreeEndTime(bookId: Int) {
        viewModelScope.launch {
            val flow = freeDurationDao.getEntity(bookId).flowOn(IO)
            flow.collectLatest { freeEndTime.value = it?.endReadTime ?: 0L }
        }
    }

    /**
     * Only whether a row exists is published; the row itself is discarded.
     */
    fun getNotFinishChapter(bookId: Int) {
        viewModelScope.launch(IO) {
            val data = chapterReadStatusDao.getChapterNotFinish(bookId)
            withContext(Main) {
                chapterNotFinish.value = data != null
            }
        }
    }

    /**
     * postValue is used here because this runs on IO without switching to Main.
     */
    fun getReadTimeList() {
        viewModelScope.launch(IO) {
            bookReadTime.postValue(readTimeDao.getAll())
        }
    }

    /**
     * Builds both sync strings in one pass. Ungrouped book ids are comma-joined (ids 3 and 7 give
     * "3,7"), and each group is serialised by Gson with its cover list comma-joined. Either string
     * is empty when there is nothing to send.
     */
    fun getSyncShelf() {
        viewModelScope.launch(IO) {
            val data = shelfDao.getAllBookIdNotGroup()
            val books = if (data.isNullOrEmpty()) "" else data.joinToString(",")
            val list = groupDao.getGroupBookIds()
            var groupsStr = ""
            if (!list.isNullOrEmpty()) {
                val groups = arrayListOf<SyncBookGroups>()
                list.forEach { groups.add(SyncBookGroups(it.group.groupName, it.coverList.joinToString(","))) }
                if (groups.isNotEmpty()) groupsStr = Gson().toJson(groups)
            }
            // Both strings are delivered together in one SyncShelfData, so an observer never sees
            // books from one read paired with groups from another.
            withContext(Main) {
                syncShelfLive.value = SyncShelfData(books, groupsStr)
            }
        }
    }

    fun insertOrUpdateBrowse(browse: BrowseHistory) {
        viewModelScope.launch(IO) {
            browseHistoryDao.insertBrowseHistory(browse)
        }
    }

    /**
     * Produces the same group JSON as getSyncShelf. With no groups it returns early and leaves
     * groupsLiveData unchanged instead of publishing an empty string.
     */
    fun loadSyncGroupData() {
        viewModelScope.launch(IO) {
            val list = groupDao.getGroupBookIds()
            if (list.isNullOrEmpty()) return@launch
            val groups = arrayListOf<SyncBookGroups>()
            list.forEach { groups.add(SyncBookGroups(it.group.groupName, it.coverList.joinToString(","))) }
            withContext(Main) {
                groupsLiveData.value = Gson().toJson(groups)
            }
        }
    }

    /**
     * The name of the group with local flag 0 is read before anything is deleted, because it is
     * needed afterwards to clear that group name from the books that remain.
     */
    fun logoutCleanAllData() {
        viewModelScope.launch(IO) {
            val name = groupDao.getGroupNameByLocal(0)
            if (name.isNotEmpty()) groupDao.deleteByName(name)
            shelfDao.deleteBookByLocal(0)
            if (name.isNotEmpty()) shelfDao.updateBookGroupName("", name)
            // The reading-progress tables are emptied after the shelf cleanup; read-time and
            // free-duration rows are not touched here.
            chapterReadStatusDao.deleteAll()
            readChapterCountDao.deleteAll()
            browseHistoryDao.deleteAll()
            bookMarkDao.deleteAll()
            bookChapterDao.deleteAll()
            historyDao.clear()
        }
    }

    /**
     * Does the shelf and group part of logoutCleanAllData and keeps every reading table.
     */
    fun logoutCleanData() {
        viewModelScope.launch(IO) {
            val name = groupDao.getGroupNameByLocal(0)
            if (name.isNotEmpty()) groupDao.deleteByName(name)
            shelfDao.deleteBookByLocal(0)
            if (name.isNotEmpty()) shelfDao.updateBookGroupName("", name)
        }
    }

    /**
     * The books are ungrouped before the group time is read, so the new group time comes only from
     * the books still in it.
     */
    fun moveToShelf(ids: List<Int>, gName: String) {
        viewModelScope.launch(IO) {
            shelfDao.updateGroupByBookId("", ids)
            val lastTime = shelfDao.getBookByGroupOrderTime(gName)
            groupDao.updateGroupTime(gName, lastTime)
        }
    }

    /**
     * Removes the shelf entry together with its stored chapters.
     */
    fun removeBook(bookId: Int) {
        viewModelScope.launch(IO) {
            shelfDao.deleteBookByBookId(bookId)
            bookChapterDao.deleteChapterByBookId(bookId)
        }
    }

    /**
     * Merges the server shelf into the local one. Only books missing locally and carrying book
     * data are inserted, and existing rows are never overwritten. Groups are matched to local ones
     * so that their ids and times carry over.
     */
    fun syncNetBooksToLocal(userBooks: List<UserBookData>, userGroup: List<UserGroupData>) {
        viewModelScope.launch(IO) {
            // The local ids and groups are read once up front, and every filter and match below
            // uses this snapshot.
            val bookIds = shelfDao.getShelfBookId()
            val localGroups = groupDao.getAllGroups()
            val booksList = ArrayList<BookShelf>()
            val groupList = ArrayList<BookShelfGroup>()
            // Ungrouped remote books that pass the filter end up with an empty group name.
            val freeBooks = userBooks.filter { !bookIds.contains(it.bookId) && it.book != null }
            freeBooks.forEach {

                val bookShelf = BookShelf()
                bookShelf.setBookId(it.bookId)
                bookShelf.setBookName(it.book.bookName)
                bookShelf.setCoverImg(it.book.image)
                bookShelf.setFinish(it.book.isEnd)
                // haveRead is 1 when any chapter has been read, for example chapter 3, and 0 when
                // chapter is 0 or negative.
                val haveRead = (if (it.chapter > 0) 1 else 0)
                bookShelf.setHaveRead(haveRead)
                bookShelf.setRecommend(it.book.isRecommend)
                bookShelf.setReadChapter(it.chapter)
                // SimpleDateFormat parses in the device's default time zone. A string that does
                // not match throws ParseException, which ends the coroutine before anything is
                // inserted, since all writes come last.
                val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
                    .parse(it.createTime)
                bookShelf.setCreateTime(time?.time ?: 0)
                bookShelf.setGroupName("")
                // With chapter 12 the name becomes 第12章 followed by a space and the chapter name.
                bookShelf.setChapterName("第${it.chapter}章 ${it.chapter_name}")
                booksList.add(bookShelf)
            }
            userGroup.forEach {
                val bookShelfGroup = BookShelfGroup()
                bookShelfGroup.setGroupNetID(it.id)
                bookShelfGroup.setGroupName(it.name)
                // Books already on the local shelf are left as they are, and entries without book
                // data are skipped as above. New ones take this group's name.
                val maxTime = it.userBooks.filter {
                    !bookIds.contains(it.bookId) && it.book != null
                }.map {
                    val bookShelf = BookShelf()
                    bookShelf.setBookId(it.bookId)
                    bookShelf.setBookName(it.book.bookName)
                    bookShelf.setCoverImg(it.book.image)
                    bookShelf.setFinish(it.book.isEnd)
                    val haveRead = (if (it.chapter > 0) 1 else 0)
                    bookShelf.setHaveRead(haveRead)
                    bookShelf.setRecommend(it.book.isRecommend)
                    bookShelf.setReadChapter(it.chapter)
                    val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
                        .parse(it.createTime)
                    bookShelf.setCreateTime(time?.time ?: 0)
                    bookShelf.setGroupName(bookShelfGroup.getGroupName())
                    bookShelf
                }.run {
                    var maxT = 0L
                    forEach { maxT = if (maxT >= it.getCreateTime()) maxT else it.getCreateTime() }
                    booksList.addAll(this)
                    return@run maxT
                }
                // contains and indexOf rely on BookShelfGroup equality. A match keeps the local id
                // and local flag, and takes the later of the two times: with maxTime 0 and a local
                // time of 5000 the group keeps 5000.
                if (localGroups.contains(bookShelfGroup)) {
                    val group = localGroups[localGroups.indexOf(bookShelfGroup)]
                    bookShelfGroup.setLocalId(group.localId)
                    bookShelfGroup.setCreateTime(if (maxTime >= group.createTime) maxTime else group.createTime)
                    bookShelfGroup.setLocalGroup(group.localGroup)
                } else {
                    // A group seen for the first time takes maxTime, which is 0 when all its books
                    // were already local.
                    bookShelfGroup.setCreateTime(maxTime)
                }
                groupList.add(bookShelfGroup)
            }
            // Groups are written before books, and only non-empty lists are inserted;
            // reloadShelfData fires even when nothing was written.
            if (groupList.isNotEmpty()) groupDao.insertGroup(groupList)
            if (booksList.isNotEmpty()) shelfDao.insert(booksList)
            withContext(Main) {
                reloadShelfData.value = true
            }
        }
    }

    fun updateChapterFinishType(bid: Int, type: Int) {
        viewModelScope.launch(IO) {
            chapterReadStatusDao.updateChapterFinishType(bid, type)
        }
    }

    fun updateContent(chapter: BookChapter) {
        viewModelScope.launch(IO) {
            bookChapterDao.updateChapter(chapter)
        }
    }

    /**
     * Returns the Job so a caller can wait until both the group row and its books carry the new
     * name.
     */
    fun updateGroupName(localId: Long, gName: String, oldName: String): Job {
        return viewModelScope.launch(IO) {
            groupDao.updateGroupName(localId, gName)
            // Books are moved by matching oldName, so the caller must pass the name the group had
            // before the rename.
            shelfDao.updateBookGroupName(gName, oldName)
        }
    }

    fun updateShelfChapter(bookId: Int, chapter: Int, chapterName: String) {
        viewModelScope.launch(IO) {
            shelfDao.updateBookChapter(bookId, chapter, chapterName)
        }
    }

    fun updateShelfTime(time: Long, bookId: Int) {
        viewModelScope.launch(IO) {
            shelfDao.updateShelfTime(time, bookId)
        }
    }

    fun getBookReadCount(bookId: Int) {
        viewModelScope.launch(IO) {
            val count = readChapterCountDao.getBookReadCount(bookId)
            withContext(Main) { bookReadCount.value = count }
        }
    }

    fun getChapterReadStatus(bookId: Int, pos: Int) {
        viewModelScope.launch(IO) {
            val status = chapterReadStatusDao.getChapterStatus(bookId, pos)
            withContext(Main) { chapterReadStatus.value = status }
        }
    }

    /**
     * Saves a copy stamped with the current wall-clock time as lastReadTime; all other fields are
     * unchanged.
     */
    fun browseHistoryTop(browse: BrowseHistory) = insertOrUpdateBrowse(browse.copy(lastReadTime = System.currentTimeMillis()))

    /** Puts browsed books on the account's shelf, then on the local one. */
    suspend fun addBookShelfFromNet(browse: List<BrowseHistory>) {
        // The ids go to the server comma-joined; books 4 and 9 give "4,9".
        val ids = browse.joinToString(",") { "${it.bookId}" }
        // runCatching discards any failure of the request, so the local insert below runs whether
        // or not the server call succeeded.
        runCatching { getApi().addBookShelf(hashMapOf("token" to UserCache.getUser(appContext()).token, "ids" to ids)) }
        insertBrowseShelf(browse)
    }

    /**
     * Publishes whatever getNearestBrowse returns, including null, so observers must handle an
     * empty history.
     */
    fun loadNearestBrowse() {
        viewModelScope.launch(IO) {
            val data = browseHistoryDao.getNearestBrowse()
            withContext(Main) {
                nearestBrowse.value = data
            }
        }
    }
}
