/*
 * Holds a chapter's number and name, zero and empty by default.
 */
package com.welveno.novel.bean

data class Chapter(val chapter: Int = 0, val chapter_name: String = "")
