/*
 * Carries one string, mobile, read-only and fixed at construction.
 */
package com.welveno.novel.event

class BindMobileSuccessEvent(val mobile: String)
