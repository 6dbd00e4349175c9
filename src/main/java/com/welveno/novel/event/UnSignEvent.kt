/*
 * Field-less; only the class distinguishes it from other events.
 */
package com.welveno.novel.event

class UnSignEvent
