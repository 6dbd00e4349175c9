/*
 * Each call sets reloadShelfData to true on the main thread, and observers are notified even if it
 * was already true.
 */
package com.ralteto.booklib.db

/**
 * 通知书架重新加载数据
 */
internal class SyncNetBooksToLocalAction(private val model: BookViewModel) {
      suspend operator fun invoke(){
        model.reloadShelfData.value=true
      }


}
