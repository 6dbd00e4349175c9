/*
 * Function object that returns its argument unchanged, used as the default mapper.
 */
package app.ads

object IdentityFunction : (Any?) -> Any? {

    override fun invoke(value: Any?) = value

}
