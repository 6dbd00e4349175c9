package com.welveno.novel.event

/** Whether the shelf history has rows left to show. */
class HistoryEvents(val hasHistory: Boolean)
