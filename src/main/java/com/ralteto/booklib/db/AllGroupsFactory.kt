/*
 * Builds a MutableLiveData for BookShelfGroup lists on each invoke; it holds no list at first, so
 * value reads null until set.
 */
package com.ralteto.booklib.db

import androidx.lifecycle.MutableLiveData
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

// Lazy initializer of BookViewModel.allGroups
private object AllGroupsFactory : Lambda<MutableLiveData<List<BookShelfGroup>>>(0),
    Function0<MutableLiveData<List<BookShelfGroup>>> {
    override fun invoke(): MutableLiveData<List<BookShelfGroup>> {
        return MutableLiveData()
    }
}
