package app.http

object LogSource {
    /** Receives each line an HTTP client logs. */
    fun interface Logger2 {
        fun log(message: String)
    }
}
