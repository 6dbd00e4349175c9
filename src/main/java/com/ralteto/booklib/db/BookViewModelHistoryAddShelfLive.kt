/*
 * Lazily creates a file-private LiveData that carries a Boolean flag.
 */
package com.ralteto.booklib.db

import androidx.lifecycle.MutableLiveData

private val historyAddShelfLive by lazy { MutableLiveData<Boolean>() }
