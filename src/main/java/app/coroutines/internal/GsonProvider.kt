/*
 * Holds one shared Gson instance with default settings for callers.
 */
package app.coroutines.internal

import com.google.gson.Gson

object GsonProvider {
    val gson = Gson()
}
