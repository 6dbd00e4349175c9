/*
 * A top-level LiveData holding a Long value, created lazily on first access.
 */
package com.ralteto.booklib.db

import androidx.lifecycle.MutableLiveData

val freeEndTime:MutableLiveData<Long> by lazy { MutableLiveData() }
