/*
 * Sets downStatus back to 0, undoing the value 1 that setDownStatusDone stores.
 */
package com.ralteto.booklib.db

fun BookViewModel.setDownStatus() {
    downStatus.value = 0
}
