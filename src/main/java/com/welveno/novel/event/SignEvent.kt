/*
 * A data-free event; receivers act on its type alone.
 */
package com.welveno.novel.event

class SignEvent
