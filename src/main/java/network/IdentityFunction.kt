/*
 * Transform that returns its argument unchanged, for results needing no conversion.
 */
package network

/**
 * 恒等函数
 */
object IdentityFunction : (Any?) -> Any? {
	override fun invoke(value: Any?): Any? = value
}
