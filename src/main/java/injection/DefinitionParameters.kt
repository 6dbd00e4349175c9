/*
 * Holds injection arguments and returns them by type, either in order through a cursor or by first
 * match.
 */
package injection

import kotlin.reflect.KClass

open class DefinitionParameters(val _values: MutableList<Any> = ArrayList()) {
	var index = 0
	val preferFirst: Boolean? = null
	
	fun <T> firstOf(clazz: KClass<*>): T? {
		for (value in _values) {
			if (clazz.isInstance(value)) {
				return value as T
			}
		}
		return null
	}
	
	fun <T> nextValue(clazz: KClass<*>): T? {
		return _values[index].let { definition ->
			if (clazz.isInstance(definition)) {
				definition
			} else {
				null
			}
		}.also {
			// The cursor moves only on a match and never past the last index, so the final value
			// can be returned again.
			if (it != null && index < _values.lastIndex) {
				index++
			}
		} as? T
	}
	
	open operator fun <T> get(clazz: KClass<*>): T {
		// An empty list gives null; with preferFirst unset, a cursor miss falls back to the first
		// value of that type.
		return (if (_values.isEmpty()) null
		else if (preferFirst == null) {
			nextValue<T>(clazz) ?: firstOf(clazz)
		} else {
			if (preferFirst == true) nextValue<T>(clazz)
			else firstOf(clazz)
		}) as T
	}
	
	fun insert(position: Int, value: Any): DefinitionParameters {
		_values.add(position, value)
		return this
	}
	
	override fun toString(): String {
		return "DefinitionParameters${_values.toList()}"
	}
}
