/*
 * Supplies an empty chapter-not-finished flag holder, null until first set.
 */
package com.ralteto.booklib.db

import androidx.lifecycle.MutableLiveData

internal fun BookViewModel.initChapterNotFinishByLazy(): MutableLiveData<Boolean> {
    return MutableLiveData()
}
