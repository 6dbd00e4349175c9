/*
 * Empty event class; the type itself is the whole message.
 */
package com.welveno.novel.event

class RefreshRewardFragmentEvent
