package com.welveno.novel

import android.app.Application

class NovelApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        core.application = this
    }
}
