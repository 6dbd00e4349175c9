package com.ralteto.booklib.db

import androidx.lifecycle.MutableLiveData

/**
 * 是否已近存書架了
 */
 val existShelf: MutableLiveData<Boolean> by lazy { MutableLiveData() }
