package com.welveno.novel.event

/** Minutes read today. */
class ReadProgressEvent(val progress: Int)
