/*
 * Holds a wallet's points: current, today's, and the total as a string.
 */
package com.welveno.novel.bean

data class UserWalletBean(val point: Point? = null) {
    data class Point(val currentPoint: Int = 0, val todayPoints: Int = 0, val sumPoints: String = "0")
}
