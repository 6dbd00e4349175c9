/*
 * Declares SizeValue, a class with no members or constructor parameters.
 */
package shape

class SizeValue
