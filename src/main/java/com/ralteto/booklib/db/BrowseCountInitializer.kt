/*
 * Supplies an empty browse-count holder whose value is null until set.
 */
package com.ralteto.booklib.db

import androidx.lifecycle.MutableLiveData

internal fun BookViewModel.initBrowseCountByLazy(): MutableLiveData<Int> {
    return MutableLiveData()
}
