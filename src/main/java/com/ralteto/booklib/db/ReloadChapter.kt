package com.ralteto.booklib.db

// Coroutine body inside BookViewModel.addChapter
internal suspend fun BookViewModel.reloadChapter(bookId: Int) {
    // All work is delegated to getChapter with the same bookId.
    getChapter(bookId)
}
