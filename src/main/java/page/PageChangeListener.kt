package page

/** What the page loader reports to the reader. */
interface PageChangeListener {
    fun onPageChange(pos: Int)
    fun onChapterChange(position: Int)
    fun onCategoryFinish(chapters: ArrayList<*>)
    fun requestChapters(list: ArrayList<*>)
    fun onPageReady()
}
