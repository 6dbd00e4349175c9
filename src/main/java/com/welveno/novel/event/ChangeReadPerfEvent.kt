/*
 * Holds no fields; its arrival alone is the signal to listeners.
 */
package com.welveno.novel.event

class ChangeReadPerfEvent
