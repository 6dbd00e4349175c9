/*
 * Writes the given flag straight into haveHistory, replacing any earlier value.
 */
package com.ralteto.booklib.db

fun BookViewModel.setHaveHistory(isHaveHistory: Boolean) {
    haveHistory.value = isHaveHistory
}
