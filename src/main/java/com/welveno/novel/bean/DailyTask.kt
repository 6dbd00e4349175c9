package com.welveno.novel.bean

/** A reward-centre task; new-user tasks (NewTask) add the day they belong to. */
open class DailyTask(
    val code: Int = 0,
    val text: String = "",
    val desc: String = "",
    val point: String = "0",
    val button: String = "",
    val surplus: Int = 0,
    val status: Int = 0,
    val startDownCount: Boolean = false
)
