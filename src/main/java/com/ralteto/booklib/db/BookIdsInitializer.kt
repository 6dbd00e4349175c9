/*
 * Supplies an empty string holder for book ids, null until first set.
 */
package com.ralteto.booklib.db

import androidx.lifecycle.MutableLiveData

internal fun BookViewModel.initBookIdsByLazy(): MutableLiveData<String> {
    return MutableLiveData()
}
