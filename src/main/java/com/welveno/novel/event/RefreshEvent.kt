/*
 * Carries time as an unparsed String, set once at construction.
 */
package com.welveno.novel.event

class RefreshEvent(val time: String)
