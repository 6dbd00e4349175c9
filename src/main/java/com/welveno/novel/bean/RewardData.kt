package com.welveno.novel.bean

/** The welfare centre: sign-in run (0-6) and its seven rewards, points, tasks and the six reading-time tiers. */
data class RewardData(
    val signDays: Int = 0,
    val points: Int = 0,
    val todaySign: Boolean = false,
    val pointSignParams: List<SignReward> = emptyList(),
    val dailyTaskList: List<DailyTask> = emptyList(),
    val newTaskList: List<NewTask> = emptyList(),
    val pointReadParams: List<ReadReward> = emptyList()
) {
    data class SignReward(val point: String = "0")

    /** status 1 = not reached, 2 = claimable, 3 = claimed. */
    data class ReadReward(val status: Int = 1, val min: Int = 0, val point: String = "0")
}
