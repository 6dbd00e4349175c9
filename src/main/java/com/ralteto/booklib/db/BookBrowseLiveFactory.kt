/*
 * Returns a new, unset MutableLiveData of BrowseHistory on each invoke; observers see nothing
 * until a record is set or posted.
 */
package com.ralteto.booklib.db

import androidx.lifecycle.MutableLiveData
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

// Lazy initializer of BookViewModel.bookBrowseLive
private object BookBrowseLiveFactory : Lambda<MutableLiveData<BrowseHistory>>(0),
    Function0<MutableLiveData<BrowseHistory>> {
    override fun invoke(): MutableLiveData<BrowseHistory> {
        return MutableLiveData()
    }
}
