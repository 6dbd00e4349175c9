/*
 * A logger whose write discards every message, so nothing is ever output.
 */
package logging

internal class NullLogger :
    Logger(
        level = LogLevel.NONE,
    ) {

    override fun write(level: LogLevel, msg: String) {
    }
}
