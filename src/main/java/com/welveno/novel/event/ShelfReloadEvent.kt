/*
 * No fields; receiving an instance is the entire signal here.
 */
package com.welveno.novel.event

class ShelfReloadEvent
