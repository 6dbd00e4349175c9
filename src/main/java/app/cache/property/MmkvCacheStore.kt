/*
 * Implements CacheStore over one MMKV instance. Reads pass the key and default straight to MMKV's
 * decode calls. Every put goes through one private helper that either removes the key or encodes
 * the value.
 */
package app.cache.property

import com.tencent.mmkv.MMKV

/**
 * A null value removes the key, so it reads as the default again.
 */
class MmkvCacheStore(private val mmkv: MMKV) : CacheStore<String> {

    override fun getInt(defV: Int, key: String) = mmkv.decodeInt(key, defV)

    /**
     * decodeString may still return null, so the elvis makes sure the caller always gets the given
     * default.
     */
    override fun getStringOrDefault(key: String, default: String): String = mmkv.decodeString(key, default) ?: default

    override fun getString(key: String): String? = mmkv.decodeString(key)

    override fun putInt(key: String, v: Int?) = put(key, v) { mmkv.encode(key, it) }

    override fun set(key: String, v: String?) = put(key, v) { mmkv.encode(key, it) }

    override fun getLong(key: String) = mmkv.decodeLong(key)

    override fun putLong(key: String, v: Long?) = put(key, v) { mmkv.encode(key, it) }

    override fun getFloat(key: String) = mmkv.decodeFloat(key)

    override fun putFloat(key: String, v: Float?) = put(key, v) { mmkv.encode(key, it) }

    override fun getBoolean(key: String, defValue: Boolean) = mmkv.decodeBool(key, defValue)

    override fun putBoolean(key: String, v: Boolean?) = put(key, v) { mmkv.encode(key, it) }

    /**
     * The encode lambda picks the typed MMKV overload. A null value never reaches it.
     */
    private fun <T : Any> put(key: String, v: T?, encode: (T) -> Boolean): Boolean {
        if (v == null) {
            mmkv.removeValueForKey(key)
            // A removal always reports success; only a real encode returns MMKV's own result.
            return true
        }
        return encode(v)
    }
}
