/*
 * Sets downStatus to 0, exactly as setDownStatus does.
 */
package com.ralteto.booklib.db

fun BookViewModel.setDownStatusAgain() {
    downStatus.value = 0
}
