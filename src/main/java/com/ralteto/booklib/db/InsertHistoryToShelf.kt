/*
 * Converts ShelfHistory entries with existShelf 0 into BookShelf rows stamped with the current
 * time. It batch-inserts them through shelfDao, then signals historyAddShelfLive on the main
 * thread, the thread where LiveData values must be set.
 */
package com.ralteto.booklib.db

import com.ralteto.booklib.bean.ShelfHistory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Coroutine body of BookViewModel.addHistoryToShelf
internal suspend fun BookViewModel.insertHistoryToShelf(histories: List<ShelfHistory>) {
    val shelfList = mutableListOf<BookShelf>()
    val unCheckHistory = histories.filter { it.existShelf == 0 }
    unCheckHistory.forEach {
        it.existShelf = 1
        val book = BookShelf()
        book.bookId = it.book_id
        book.bookName = it.book_name
        book.coverImg = it.image
        book.createTime = System.currentTimeMillis()
        shelfList.add(book)
    }
    // An empty list skips the insert, for example when every entry already has existShelf set to
    // 1.
    if (shelfList.isNotEmpty()) {
        shelfDao.insert(shelfList)

    }
    // Unlike insertBrowseShelf, this always posts true, even when nothing was inserted.
    withContext(Dispatchers.Main) {
        historyAddShelfLive.value = true
    }

}
