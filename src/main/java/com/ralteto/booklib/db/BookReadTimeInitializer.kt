/*
 * Supplies an empty holder for reading-time records, null until first set.
 */
package com.ralteto.booklib.db

import androidx.lifecycle.MutableLiveData

internal fun BookViewModel.initBookReadTimeByLazy(): MutableLiveData<List<BookReadTime>> {
    return MutableLiveData()
}
