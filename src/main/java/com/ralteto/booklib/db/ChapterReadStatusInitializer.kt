/*
 * Supplies an empty chapter-read-status holder whose value is null until set.
 */
package com.ralteto.booklib.db

import androidx.lifecycle.MutableLiveData

internal fun BookViewModel.initChapterReadStatusByLazy(): MutableLiveData<ChapterReadStatus> {
    return MutableLiveData()
}
