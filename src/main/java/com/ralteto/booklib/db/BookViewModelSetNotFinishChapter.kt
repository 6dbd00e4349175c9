/*
 * Publishes only whether an unfinished chapter exists: true when entity is non-null.
 */
package com.ralteto.booklib.db

fun BookViewModel.setNotFinishChapter(entity: ChapterReadStatus?) {
    this.chapterNotFinish.value = entity != null
}
