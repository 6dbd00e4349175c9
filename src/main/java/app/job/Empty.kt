/*
 * Holds only a flag for whether it is active; it has no behaviour.
 */
package app.job

class Empty(val isActive: Boolean)
