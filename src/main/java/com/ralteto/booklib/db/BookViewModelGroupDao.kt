/*
 * Fetches the shelf group DAO from the database singleton on first use; it is visible only here.
 */
package com.ralteto.booklib.db

private val groupDao: BookShelfGroupDao by lazy {
    NovelBookDataBase.getInstance().shelfGroupDao
}
