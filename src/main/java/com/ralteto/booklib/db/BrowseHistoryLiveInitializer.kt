/*
 * Supplies an empty browse-history list holder, null until first set.
 */
package com.ralteto.booklib.db

import androidx.lifecycle.MutableLiveData

internal fun BookViewModel.initBrowseHistoryLiveByLazy(): MutableLiveData<List<BrowseHistory>> {//浏览历史
    return MutableLiveData()
}
