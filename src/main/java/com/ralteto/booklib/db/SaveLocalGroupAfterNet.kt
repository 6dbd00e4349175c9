/*
 * Stores a shelf group under a network id on a background dispatcher.
 */
package com.ralteto.booklib.db

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun BookViewModel.createLocalGroupAfterNet(groupName: String, gNetId: Int) {
    CoroutineScope(Dispatchers.Default).launch {
        val bookShelfGroup = BookShelfGroup()
        bookShelfGroup.setGroupName(groupName)
        bookShelfGroup.setGroupNetID(gNetId)
        // Unlike createGroup, no local flag is set and insertGroupName is left untouched.
        groupDao.insertGroup(bookShelfGroup)
    }
}
