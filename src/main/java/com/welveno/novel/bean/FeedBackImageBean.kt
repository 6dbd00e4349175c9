/*
 * Holds a feedback image entry; image defaults to the string "default".
 */
package com.welveno.novel.bean

data class FeedBackImageBean(val image: String = "default")
