/*
 * Returns bookShelfDao from NovelBookDataBase.instance, read again on every invocation.
 */
package com.ralteto.booklib.db

internal object ShelfDaoFactory : () -> BookShelfDao {

    override fun invoke(): BookShelfDao {
        return NovelBookDataBase.instance.bookShelfDao
    }

}
