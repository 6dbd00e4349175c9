/*
 * Adds a book to the shelf only when shelfDao finds no row for its bookId; when requested, it
 * first copies the last read chapter from browse history.
 */
package com.ralteto.booklib.db

// Coroutine body of BookViewModel.addBookShelf
internal suspend fun BookViewModel.insertBookShelf(isAddBrowseHistory: Boolean, bookShelf: BookShelf) {
    if (isAddBrowseHistory) {
        val history = browseHistoryDao.getBookHistoryById(bookShelf.bookId)
        if (history != null) {
            bookShelf.readChapter = history.chapter
            bookShelf.chapterName = history.chapterName
            bookShelf.haveRead = 1
        }
    }
    val localBook = shelfDao.getBookById(bookShelf.bookId)
    if (localBook == null) {
        shelfDao.insert(bookShelf)
    }
}
