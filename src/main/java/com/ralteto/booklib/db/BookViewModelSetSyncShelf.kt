/*
 * Wraps the shelf ids and groups JSON in one SyncShelfData and publishes it.
 */
package com.ralteto.booklib.db

import com.ralteto.booklib.bean.SyncShelfData

fun BookViewModel.setSyncShelf(ids: String, groupsJson: String) {
    syncShelfLive.value = SyncShelfData(ids, groupsJson)
}
