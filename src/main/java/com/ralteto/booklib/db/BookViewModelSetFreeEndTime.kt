/*
 * Publishes the free-reading end time, or 0 when no duration is given.
 */
package com.ralteto.booklib.db

fun BookViewModel.setFreeEndTime(duration: BookFreeDuration?) {
    this.freeEndTime.value = if (duration == null) {
        0
    } else {
        duration.endReadTime
    }
}
