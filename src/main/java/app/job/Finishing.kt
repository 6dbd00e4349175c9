/*
 * Wraps a single untyped value named list; it adds no behaviour.
 */
package app.job

class Finishing(val list: Any?)
