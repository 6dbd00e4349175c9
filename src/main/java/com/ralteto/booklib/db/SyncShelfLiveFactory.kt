/*
 * Gives a fresh MutableLiveData<SyncShelfData> with no initial value each time, so callers never
 * share one instance.
 */
package com.ralteto.booklib.db

import androidx.lifecycle.MutableLiveData
import com.ralteto.booklib.bean.SyncShelfData

internal object SyncShelfLiveFactory: () -> MutableLiveData<SyncShelfData> {
    override fun invoke(): MutableLiveData<SyncShelfData> {
        return MutableLiveData<SyncShelfData>()
    }
}
