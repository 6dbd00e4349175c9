/*
 * Returns a new, empty MutableLiveData<BrowseHistory> on every call, with no initial value.
 */
package com.ralteto.booklib.db

import androidx.lifecycle.MutableLiveData

internal object NearestBrowseFactory : () -> MutableLiveData<BrowseHistory> {
    override fun invoke(): MutableLiveData<BrowseHistory> {
        return MutableLiveData<BrowseHistory>()
    }
}
