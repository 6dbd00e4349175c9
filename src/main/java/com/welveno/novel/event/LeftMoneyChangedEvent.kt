/*
 * Carries money as a String, so no numeric parsing happens here.
 */
package com.welveno.novel.event

class LeftMoneyChangedEvent(val money: String)
