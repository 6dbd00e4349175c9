package com.ralteto.booklib.bean

/**
 * 阅读器的一页。position is its index in the chapter; the first titleLines of lines are the chapter
 * title, and a line ending in "\n" ends a paragraph.
 */
class TxtPage(
    var position: Int = 0,
    var title: String = "",
    var titleLines: Int = 0,
    var lines: List<String> = emptyList()
)
