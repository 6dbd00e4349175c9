package prefs

import android.content.SharedPreferences
import util.Preferences

/** The reader's display settings (brightness, night mode), kept in the app's one store. */
class ReadSharedPrefs private constructor() {

    val sharedReadable: SharedPreferences
        get() = Preferences.store

    fun getInt(key: String, def: Int): Int = sharedReadable.getInt(key, def)

    fun putInt(key: String, value: Int) = sharedReadable.edit().putInt(key, value).apply()

    companion object {
        val instance = ReadSharedPrefs()
    }
}
