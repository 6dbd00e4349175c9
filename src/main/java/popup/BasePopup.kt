package popup

import android.view.Gravity
import android.view.View
import android.widget.PopupMenu

/** The group screen's menu below [anchor]: 0 edit the books, 1 rename the group, 2 disband it. */
abstract class BasePopup(private val anchor: View) {
    var gravity = Gravity.NO_GRAVITY

    abstract fun onItemClick(position: Int)

    fun show() = PopupMenu(anchor.context, anchor, gravity).apply {
        listOf("编辑", "重命名", "解散分组").forEachIndexed { i, title -> menu.add(0, i, i, title) }
        setOnMenuItemClickListener { onItemClick(it.itemId); true }
    }.show()
}
