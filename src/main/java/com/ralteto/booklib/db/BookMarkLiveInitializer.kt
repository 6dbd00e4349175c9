/*
 * Supplies an empty holder for bookmark group entities, which reads null until first set.
 */
package com.ralteto.booklib.db

import androidx.lifecycle.MutableLiveData

import com.ralteto.booklib.bean.GroupEntity

internal fun BookViewModel.initBookMarkLiveByLazy(): MutableLiveData<List<GroupEntity>> {
    return MutableLiveData()
}
