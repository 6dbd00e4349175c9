/*
 * Supplies an empty holder for a list of book ids; initially valueless.
 */
package com.ralteto.booklib.db

import androidx.lifecycle.MutableLiveData

internal fun BookViewModel.initBookIdLiveByLazy(): MutableLiveData<List<Int>> {
    return MutableLiveData()
}
