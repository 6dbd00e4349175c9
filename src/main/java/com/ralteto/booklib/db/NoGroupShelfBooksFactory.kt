/*
 * Creates a new MutableLiveData for a BookShelf list on each call; observers get nothing until a
 * value is set.
 */
package com.ralteto.booklib.db

import androidx.lifecycle.MutableLiveData

internal object NoGroupShelfBooksFactory : () -> MutableLiveData<List<BookShelf>> {

    override fun invoke(): MutableLiveData<List<BookShelf>> {
        return MutableLiveData<List<BookShelf>>()
    }
}
