/*
 * Contract for an ad that AdAutoRelease caches by adKey and releases through destroy.
 */
package ad.core

interface AdKeyed {

    val adKey: String

    fun destroy()
}
