package app.cache.property

import kotlin.properties.ReadWriteProperty

/**
 * Base of the observable delegates; each narrows getValue to the type it stores.
 */
abstract class CacheProperty : ReadWriteProperty<Any?, Any?>
