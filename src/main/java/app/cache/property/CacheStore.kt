/*
 * Declares the typed get and put operations that every delegate in this package calls with a
 * property name as the key.
 */
package app.cache.property

interface CacheStore<K> {

    /**
     * Unlike getBoolean and getStringOrDefault, this method takes the default before the key.
     */
    fun getInt(defV: Int, key: String): Int

    fun getStringOrDefault(key: String, default: String): String

    fun getString(key: String): String?

    fun putInt(key: String, v: Int?): Boolean

    fun set(key: String, v: String?): Boolean

    fun getLong(key: String): Long

    fun putLong(key: String, v: Long?): Boolean

    fun getFloat(key: String): Float

    fun putFloat(key: String, v: Float?): Boolean

    fun getBoolean(key: String, defValue: Boolean): Boolean

    fun putBoolean(key: String, v: Boolean?): Boolean

}
