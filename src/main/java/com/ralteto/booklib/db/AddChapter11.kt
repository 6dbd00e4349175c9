package com.ralteto.booklib.db

// Coroutine body inside BookViewModel.addChapter
internal suspend fun BookViewModel.addChapter11(bookId: Int) {
    // All work is delegated to getChapter with the same bookId.
    getChapter(bookId)
}
