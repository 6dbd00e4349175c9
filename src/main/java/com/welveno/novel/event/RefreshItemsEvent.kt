/*
 * Carries one Int, page, read-only once the event exists.
 */
package com.welveno.novel.event

class RefreshItemsEvent(val page: Int)
