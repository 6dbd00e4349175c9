package util

import android.content.Context
import android.content.SharedPreferences
import core.appContext

/**
 * The app's one key-value store. A value is read with a default of the type it was stored with:
 * get(0, key) reads an Int, get(false, key) a Boolean, get("", key) a String.
 */
object Preferences {

    val store: SharedPreferences
        get() = appContext().getSharedPreferences("app_preferences", Context.MODE_PRIVATE)

    fun put(value: Any, key: String) {
        val editor = store.edit()
        when (value) {
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is Boolean -> editor.putBoolean(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    fun get(default: Any, key: String): Any? = when (default) {
        is Int -> store.getInt(key, default)
        is Long -> store.getLong(key, default)
        is Float -> store.getFloat(key, default)
        is Boolean -> store.getBoolean(key, default)
        else -> store.getString(key, default.toString())
    }
}
