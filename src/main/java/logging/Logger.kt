/*
 * Filters messages by level and passes the rest to a subclass's write.
 */
package logging

abstract class Logger(val level: LogLevel) {

    /**
     * A message passes when this logger's level compares at or below it.
     */
    fun isEnabled(target: LogLevel): Boolean = level <= target

    fun debug(msg: String) = log(LogLevel.DEBUG, msg)

    fun log(level: LogLevel, msg: String) {
        if (isEnabled(level)) {
            write(level, msg)
        }
    }

    abstract fun write(level: LogLevel, msg: String)

}
