/*
 * No payload; receivers respond to the event type only, nothing more.
 */
package com.welveno.novel.event

class RefreshGoldEvent
