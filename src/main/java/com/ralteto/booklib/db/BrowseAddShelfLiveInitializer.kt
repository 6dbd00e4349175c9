/*
 * Supplies an empty boolean holder for the browse add-to-shelf state, initially null.
 */
package com.ralteto.booklib.db

import androidx.lifecycle.MutableLiveData

internal fun BookViewModel.initBrowseAddShelfLiveByLazy(): MutableLiveData<Boolean> {
    return MutableLiveData()
}
