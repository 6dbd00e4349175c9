/*
 * Carries nothing; its delivery alone informs the receiving code.
 */
package com.welveno.novel.event

class SignSuccessEvent
