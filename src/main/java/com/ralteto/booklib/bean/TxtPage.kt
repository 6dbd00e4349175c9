package com.ralteto.booklib.bean

/**
 * 阅读器的一页。
 */
class TxtPage
