/*
 * Declares ObjectFactory, an interface with no members of its own.
 */
package pool

interface ObjectFactory
