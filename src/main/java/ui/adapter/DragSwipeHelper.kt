package ui.adapter

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.dragswipe.DragAndSwipeCallback
import com.chad.library.adapter.base.module.BaseDraggableModule

/**
 * The callback is given a drag module of the adapter, so touchHelper is ready once init ends;
 * attach it to a RecyclerView.
 */
class DragSwipeHelper(val adapter: BaseQuickAdapter<*, *>) {
    var touchHelper: ItemTouchHelper

    init {
        val callback = DragAndSwipeCallback(BaseDraggableModule(adapter))
        touchHelper = ItemTouchHelper(callback)
    }

    fun getViewPosition(viewHolder: RecyclerView.ViewHolder): Int {
        return viewHolder.adapterPosition
    }
}
