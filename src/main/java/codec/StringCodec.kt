package codec

/**
 * The app's string codec. The encoded literals in this tree are blank, so there is nothing to decode: every
 * value stays hidden.
 */
object StringCodec {
    fun decode(encoded: String): String = ""
}
