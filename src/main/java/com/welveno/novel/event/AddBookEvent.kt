/*
 * Carries no data; receivers act on the event's type alone.
 */
package com.welveno.novel.event

class AddBookEvent
