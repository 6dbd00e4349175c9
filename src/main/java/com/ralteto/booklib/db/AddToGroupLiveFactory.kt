/*
 * Creates a fresh, value-less MutableLiveData of Boolean whenever invoked; observers receive
 * nothing until a value is first set.
 */
package com.ralteto.booklib.db

import androidx.lifecycle.MutableLiveData
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

// Lazy initializer of BookViewModel.addToGroupLive
private object AddToGroupLiveFactory : Lambda<MutableLiveData<Boolean>>(0),
    Function0<MutableLiveData<Boolean>> {
    override fun invoke(): MutableLiveData<Boolean> {
        return MutableLiveData()
    }
}
