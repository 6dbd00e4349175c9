package com.ralteto.booklib.db

// Coroutine body inside BookViewModel.addToGroup
internal suspend fun BookViewModel.publishAddedToGroup() {
    // No thread switch here; LiveData setValue needs the main thread.
    addToGroupLive.value = true
}
