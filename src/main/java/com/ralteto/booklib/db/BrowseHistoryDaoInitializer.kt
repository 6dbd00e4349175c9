/*
 * Returns the browse-history DAO taken from NovelBookDataBase's instance property.
 */
package com.ralteto.booklib.db

internal fun BookViewModel.initBrowseHistoryDaoByLazy(): BrowseHistoryDao {
    return NovelBookDataBase.instance.getBrowseHistoryDao()
}
