package o3

import android.widget.TextView
import com.allen.library.shape.ShapeButton
import com.welveno.novel.adapter.TaskAdapter
import h4.CountdownTimer

/** Shows the seconds left on the task's button. */
class CountdownTickListener(private val button: ShapeButton, private val adapter: TaskAdapter<*>) : (CountdownTimer, Long) -> Unit {
    override fun invoke(timer: CountdownTimer, count: Long) {
        button.text = "${count}s"
    }
}

/** At the end the task's row is drawn again with its own button text. */
class ItemCountdownListener(
    private val name: TextView, private val adapter: TaskAdapter<*>, private val index: Int, private val button: ShapeButton
) : (CountdownTimer, Long) -> Unit {
    override fun invoke(timer: CountdownTimer, count: Long) {
        adapter.notifyItemChanged(index)
    }
}
