/*
 * Sets downStatus to 1, the value the reset functions replace.
 */
package com.ralteto.booklib.db

fun BookViewModel.setDownStatusDone() {
    downStatus.value = 1
}
