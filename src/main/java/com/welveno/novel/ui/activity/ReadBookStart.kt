package com.welveno.novel.ui.activity

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

// Until the reader comes into the build: ReadBookActivity.kt is held out, so this file holds its class with only
// the companion that the detail screen starts it by, as ReadBookActivity.kt has it. The reader issue deletes this
// file when it takes ReadBookActivity.kt in.
class ReadBookActivity : AppCompatActivity() {
    companion object {
        fun start(context: Context, bookId: Int, name: String, cover: String, isEnd: Int, author: String) {
            val intent = Intent(context, ReadBookActivity::class.java)
            intent.putExtra("book_id", bookId)
            intent.putExtra("book_name", name)
            intent.putExtra("book_author", author)
            intent.putExtra("book_cover", cover)
            intent.putExtra("is_end", isEnd)
            context.startActivity(intent)
        }

        fun start(context: Context, bookId: Int, name: String, cover: String, isEnd: Int) {
            start(context, bookId, name, cover, isEnd, "")
        }
    }
}
