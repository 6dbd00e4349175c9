/*
 * Holds one points record: its creation time, its remark and the points.
 */
package com.welveno.novel.bean

data class PointRecordBean(val create_time: String = "", val remark: String = "", val point: Int = 0)
