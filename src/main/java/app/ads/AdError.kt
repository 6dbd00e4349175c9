package app.ads

/** A failed ad-server call: the server's or the client's code, and its message. */
class AdError(val code: Int, msg: String?) : Exception(msg)
