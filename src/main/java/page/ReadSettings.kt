package page

import android.content.Context
import core.appContext

/** The reader's stored text settings. */
class ReadSettings private constructor() {
    private val prefs get() = appContext().getSharedPreferences("read_settings", Context.MODE_PRIVATE)

    /** Text size in sp. */
    fun getTextSize(): Int = prefs.getInt("shared_read_text_size", 20)

    companion object {
        val instance by lazy { ReadSettings() }
    }
}
