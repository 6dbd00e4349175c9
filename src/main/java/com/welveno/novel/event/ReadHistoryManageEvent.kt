package com.welveno.novel.event

/** type: true enters the history edit mode, false leaves it. */
class ReadHistoryManageEvent(val type: Boolean)
