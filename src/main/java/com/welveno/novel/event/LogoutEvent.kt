/*
 * isSignOut defaults to false when a sender omits the argument.
 */
package com.welveno.novel.event

class LogoutEvent(val isSignOut: Boolean = false)
