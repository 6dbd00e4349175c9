package com.welveno.novel

import android.app.Application
import logging2.AndroidLogger
import org.greenrobot.eventbus.EventBus

class NovelApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        core.application = this
    }

    companion object {
        init {
            // Once per process, before anything asks for EventBus.getDefault().
            EventBus.builder().logger(AndroidLogger()).installDefaultEventBus()
        }
    }
}
