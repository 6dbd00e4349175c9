/*
 * Supplies an empty chapter-size holder whose value is null until set.
 */
package com.ralteto.booklib.db

import androidx.lifecycle.MutableLiveData

internal fun BookViewModel.initBookChapterSizeByLazy(): MutableLiveData<Int> {
    return MutableLiveData()
}
