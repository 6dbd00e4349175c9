package app.coroutines.internal

import prefs.ReadSharedPrefs

/** Whether the reader is in night mode, for the dialogs it opens. */
object ThemeProvider {
    fun provide() = ReadSharedPrefs.instance.sharedReadable.getBoolean("shared_night_mode", false)
}
