/*
 * Holds one shared CLOSED marker, matched by identity.
 */
package sync

import support.Symbol

object SegmentMarkers {
    @JvmField
    val CLOSED = Symbol("CLOSED", 1)
}
