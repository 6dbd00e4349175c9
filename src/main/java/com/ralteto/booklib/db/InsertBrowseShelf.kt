/*
 * Turns browse records whose existShelf is 0 into BookShelf rows and batch-inserts them. It then
 * sets browseAddShelfLive on the main thread, where LiveData values must be set: true if any rows
 * were added, false otherwise.
 */
package com.ralteto.booklib.db

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Coroutine body of BookViewModel.addBrowseShelf
internal suspend fun BookViewModel.insertBrowseShelf(browseHistories: List<BrowseHistory>) {
    val shelfList = mutableListOf<BookShelf>()
    val unCheckHistory = browseHistories.filter { it.existShelf == 0 }
    unCheckHistory.forEach {
        // Marks the record as shelved only in memory, so later passes over these same objects skip
        // it.
        it.existShelf = 1
        val book = BookShelf()
        book.bookId = it.bookId
        book.bookName = it.bookName
        book.coverImg = it.coverImg
        book.createTime = System.currentTimeMillis()
        shelfList.add(book)
    }
    if (shelfList.isNotEmpty()) {
        shelfDao.insert(shelfList)
        withContext(Dispatchers.Main) {
            browseAddShelfLive.value = true
        }
    } else {
        withContext(Dispatchers.Main) {
            browseAddShelfLive.value = false
        }
    }
}
