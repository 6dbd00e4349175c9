/*
 * Passes time along as a String; no date parsing happens here.
 */
package com.welveno.novel.event

class VipExpireTimeEvent(val time: String)
