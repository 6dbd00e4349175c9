/*
 * Carries only a group id, zero unless set.
 */
package com.welveno.novel.bean

data class GroupNet(val id: Int = 0)
