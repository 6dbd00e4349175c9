package com.ralteto.booklib.db

// Coroutine body inside BookViewModel.addToGroup
internal suspend fun BookViewModel.addToGroup11() {
    // No thread switch here; LiveData setValue needs the main thread.
    addToGroupLive.value = true
}
