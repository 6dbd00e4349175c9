/*
 * Produces a new MutableLiveData<Boolean> per call, starting with no value set.
 */
package com.ralteto.booklib.db

import androidx.lifecycle.MutableLiveData

internal object ReloadShelfDataFactory : () -> MutableLiveData<Boolean> {
    override fun invoke(): MutableLiveData<Boolean> {
        return MutableLiveData<Boolean>()
    }
}
