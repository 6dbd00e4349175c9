/*
 * Extension that publishes one chapter read status to the view model's chapterReadStatus holder.
 */
package com.ralteto.booklib.db

fun BookViewModel.setChapterReadStatus(entity: ChapterReadStatus) {
    chapterReadStatus.value = entity
}
