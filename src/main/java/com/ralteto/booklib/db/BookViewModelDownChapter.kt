/*
 * A top-level LiveData holding a list of book chapters, created on first access.
 */
package com.ralteto.booklib.db

import androidx.lifecycle.MutableLiveData

val downChapter: MutableLiveData<List<BookChapter>> by lazy { MutableLiveData() }
