/*
 * Not a data class, so equality is identity, whatever gold holds.
 */
package com.welveno.novel.event

class CurrentGoldEvent(val gold: Int)
