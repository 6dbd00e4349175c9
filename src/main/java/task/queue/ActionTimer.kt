package task.queue

internal class ActionTimer constructor(
    name: String,
    private val action: () -> Unit,
) : Timer(name, true) {

    override fun elapsed(): Long {
        // Runs the action on every call and always reports -1.
        action()
        return -1L
    }

}
