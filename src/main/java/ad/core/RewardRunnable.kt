/*
 * Runnable form of the code rule: 200 calls onReward, and any other value calls onInvalid(code).
 */
package ad.core

/**
 * 激励广告错误回调任务。
 */
class RewardRunnable(
    private val code: Int,
    private val onReward: () -> Unit,
    private val onInvalid: (Int) -> Unit
) : Runnable {
    override fun run() {
        if (code == 200) {
            onReward()
        } else {
            onInvalid(code)
        }
    }
}
