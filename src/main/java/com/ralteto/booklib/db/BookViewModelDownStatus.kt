/*
 * A file-private LiveData holding an Int, created lazily on first access.
 */
package com.ralteto.booklib.db

import androidx.lifecycle.MutableLiveData

private val downStatus: MutableLiveData<Int> by lazy { MutableLiveData() }
