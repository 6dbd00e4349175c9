package com.ralteto.booklib.db

// Coroutine body inside BookViewModel.addCatalogue
internal suspend fun BookViewModel.publishCatalogue(chapterList: List<BookChapter>) {
    // Sets value with no thread switch, so this must already run on the main thread.
    downChapter.value = chapterList
}
