/*
 * Has no fields; listeners key off the class itself, nothing else.
 */
package com.welveno.novel.event

class ExchangeVipSuccessEvent
