/*
 * Each invoke yields a new MutableLiveData of BookChapter lists with no value, so reading it
 * before anything is set gives null.
 */
package com.ralteto.booklib.db

import androidx.lifecycle.MutableLiveData
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

// Lazy initializer of BookViewModel.bookChapter
private object BookChapterFactory : Lambda<MutableLiveData<List<BookChapter>>>(0),
    Function0<MutableLiveData<List<BookChapter>>> {
    override fun invoke(): MutableLiveData<List<BookChapter>> {
        return MutableLiveData()
    }
}
