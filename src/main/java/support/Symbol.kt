package support

/** A unique marker value, told apart by identity; the name is for logs. */
class Symbol(val symbol: String, val flags: Int) {
    override fun toString() = "<$symbol>"
}
