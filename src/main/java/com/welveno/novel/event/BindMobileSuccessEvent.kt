package com.welveno.novel.event

class BindMobileSuccessEvent(val string: String)
