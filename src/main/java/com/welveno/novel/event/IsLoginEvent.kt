/*
 * A field-less event: only its type tells receivers anything.
 */
package com.welveno.novel.event

class IsLoginEvent
