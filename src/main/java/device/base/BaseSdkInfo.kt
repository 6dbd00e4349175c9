/*
 * Declares an empty open class that others can extend.
 */
package device.base

open class BaseSdkInfo
