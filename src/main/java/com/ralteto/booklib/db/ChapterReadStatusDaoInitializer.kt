/*
 * Returns the chapter-read DAO taken from NovelBookDataBase's instance property.
 */
package com.ralteto.booklib.db

internal fun BookViewModel.initChapterReadStatusDaoByLazy(): ChapterReadStatusDao {
    return NovelBookDataBase.instance.getChapterReadDao()
}
