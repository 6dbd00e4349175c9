package com.welveno.novel

import action.reporter.AppConfig
import android.app.Application
import com.telrovia.android.mc.repository.localcache.AdLocalCache
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import logging2.AndroidLogger
import org.greenrobot.eventbus.EventBus

class NovelApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        core.application = this
        // The attribution SDK starts once the user has agreed to the privacy terms, and records the app's start.
        MainScope().launch {
            AdLocalCache.privacyAgreeFlow.first { it }
            AppConfig.start(this@NovelApplication)
            AppConfig.logAction("START_APP")
        }
    }

    companion object {
        init {
            // Once per process, before anything asks for EventBus.getDefault().
            EventBus.builder().logger(AndroidLogger()).installDefaultEventBus()
        }
    }
}
