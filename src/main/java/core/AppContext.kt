package core

import android.app.Application
import android.content.Context

/** The running Application, set once by NovelApplication before anything reads it. */
lateinit var application: Application

fun appContext(): Context = application
