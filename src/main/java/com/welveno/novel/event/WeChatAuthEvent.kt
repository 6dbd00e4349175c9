package com.welveno.novel.event

/** A WeChat SDK answer; type 3 is a successful payment. */
class WeChatAuthEvent(val type: Int)
