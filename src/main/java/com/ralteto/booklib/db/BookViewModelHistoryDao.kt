/*
 * Fetches the read-history DAO from the database singleton on first use; it is visible only here.
 */
package com.ralteto.booklib.db

private val historyDao: ReadHistoryDao by lazy {
    NovelBookDataBase.getInstance().bookReadHistoryDao
}
