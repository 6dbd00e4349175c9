/*
 * Adds a day count to DailyTask; the inherited fields keep their defaults.
 */
package com.welveno.novel.bean

class NewTask(val days: Int = 0) : DailyTask()
