package stats

/** Load time in milliseconds per placement id. */
class LoadTimer {
    val times = HashMap<Int, Long>()
}
