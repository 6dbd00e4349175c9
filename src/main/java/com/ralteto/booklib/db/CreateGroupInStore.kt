/*
 * Builds a shelf group from the given name, local flag and network id and saves it through
 * groupDao off the main thread.
 */
package com.ralteto.booklib.db

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun BookViewModel.createGroup(groupName: String, isLocal: Int, gNetId: Int) {
    CoroutineScope(Dispatchers.Default).launch {
        val bookShelfGroup = BookShelfGroup()
        bookShelfGroup.setGroupName(groupName)
        bookShelfGroup.setGroupNetID(gNetId)
        bookShelfGroup.setLocalGroup(isLocal)
        // The name is published only after this insert returns, so observers never hear of a group
        // before it is stored.
        groupDao.insertGroup(bookShelfGroup)
        // publish the new group name on the main thread
        withContext(Dispatchers.Main) {
            insertGroupName.setValue(groupName)
        }
    }
}
