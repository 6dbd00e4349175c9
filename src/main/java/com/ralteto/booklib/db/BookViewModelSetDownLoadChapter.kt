/*
 * Extension that publishes the chapters chosen for download to the downChapter holder.
 */
package com.ralteto.booklib.db

fun BookViewModel.setDownLoadChapter(list: List<BookChapter>) {
    downChapter.value = list
}
