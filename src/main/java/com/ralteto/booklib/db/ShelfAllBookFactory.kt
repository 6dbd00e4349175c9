/*
 * Builds a new, empty MutableLiveData for a map from Int keys to BrowseHistory; every call gives a
 * distinct instance.
 */
package com.ralteto.booklib.db

import androidx.lifecycle.MutableLiveData

internal object ShelfAllBookFactory : () -> MutableLiveData<HashMap<Int, BrowseHistory>> {
    override fun invoke(): MutableLiveData<HashMap<Int, BrowseHistory>> {
        return MutableLiveData<HashMap<Int, BrowseHistory>>()
    }
}
