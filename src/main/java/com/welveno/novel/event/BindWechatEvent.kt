package com.welveno.novel.event

/** The WeChat authorisation code for binding WeChat to the signed-in account. */
class BindWechatEvent(val code: String)
