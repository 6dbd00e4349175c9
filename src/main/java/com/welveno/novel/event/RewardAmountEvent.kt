package com.welveno.novel.event

/** The gift chosen in the reward dialog: isPoint 1 prices it in coins, otherwise in yuan. */
class RewardAmountEvent(
    val giftID: Int,
    val giftName: String,
    val giftNum: Int,
    val amount: Int,
    val isPoint: Int
)
