package com.welveno.novel.ui.activity

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

// Until the sign-in screens come into the build: this file holds ChooseLoginMethodActivity with only the start that
// the shelf screens call. The issue that writes the sign-in screen deletes this file.
class ChooseLoginMethodActivity : AppCompatActivity() {
    companion object {
        fun start(context: Context) = context.startActivity(Intent(context, ChooseLoginMethodActivity::class.java))
    }
}
