/*
 * A file-private DAO for free durations, read lazily from NovelBookDataBase.instance.
 */
package com.ralteto.booklib.db

private val freeDurationDao: BookFreeDurationDao by lazy { NovelBookDataBase.instance.bookFreeDurationDao }
