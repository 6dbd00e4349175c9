package cache

import com.tencent.mmkv.MMKV
import core.appContext

/**
 * Reading initializer sets MMKV up once, before a store is opened.
 */
object MmkvInit {
    val initializer: String by lazy { MMKV.initialize(appContext()) }
}
