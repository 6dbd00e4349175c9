/*
 * Lazily creates a file-private LiveData holding a list of LocalShelf entries.
 */
package com.ralteto.booklib.db

import androidx.lifecycle.MutableLiveData
import com.ralteto.booklib.bean.LocalShelf

private val indexShelfData by lazy { MutableLiveData<List<LocalShelf>>() }
