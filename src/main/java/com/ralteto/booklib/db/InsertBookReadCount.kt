/*
 * Stores a book's read count by filling a ReadChapterCount entity and inserting it through
 * readChapterCountDao.
 */
package com.ralteto.booklib.db

// Coroutine body of BookViewModel.addBookReadCount
internal suspend fun BookViewModel.insertBookReadCount(bookId: Int, readCount: Int) {
    val read = ReadChapterCount()
    read.bookId = bookId
    read.readCount = readCount
    readChapterCountDao.insert(read)
}
