/*
 * Returns the chapter DAO taken from NovelBookDataBase's instance property.
 */
package com.ralteto.booklib.db

internal fun BookViewModel.initBookChapterDaoByLazy(): BookChapterDao {
    return NovelBookDataBase.instance.getBookChapterDao()
}
