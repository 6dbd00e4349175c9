package app.coroutines.internal

import util.Preferences

/** Whether dialogs follow the reader's night mode ("userSettings"). */
object ThemeProvider {
    fun provide(): Boolean = Preferences.get(false, "userSettings") as Boolean
}
