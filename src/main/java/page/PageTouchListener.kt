package page

/** Touches on the page view; onTouch() false ignores the gesture. */
interface PageTouchListener {
    fun onTouch(): Boolean
    fun center()
    fun prePage()
    fun nextPage()
    fun cancel()
}
