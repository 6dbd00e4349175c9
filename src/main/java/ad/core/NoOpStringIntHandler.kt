package ad.core

/**
 * 无操作 (String, Int) 回调。
 */
internal object NoOpStringIntHandler : (String, Int) -> Unit {
    /**
     * Ignores both arguments, so it can stand in as a default when no handler is needed.
     */
    override fun invoke(text: String, number: Int) {}
}
