/*
 * Returns the bookmark DAO taken from NovelBookDataBase's instance property.
 */
package com.ralteto.booklib.db

internal fun BookViewModel.initBookMarkDaoByLazy(): BookMarkDao {
    return NovelBookDataBase.instance.getBookMarkDao()
}
