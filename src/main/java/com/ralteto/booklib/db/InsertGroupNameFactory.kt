/*
 * Supplies a fresh, empty MutableLiveData<String> on every call, with nothing cached.
 */
package com.ralteto.booklib.db

import androidx.lifecycle.MutableLiveData

internal object InsertGroupNameFactory : () -> MutableLiveData<String> {
    override fun invoke(): MutableLiveData<String> {
        return MutableLiveData<String>()
    }
}
