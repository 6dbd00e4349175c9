package com.welveno.novel.bean

/** A row of the reader's drawer table of contents. */
data class DrawerChapterBean(
    val position: Int = 0,
    val chapterId: Int = 0,
    val chapterName: String = "",
    var select: Boolean = false,
    var downloaded: Boolean = false
)
