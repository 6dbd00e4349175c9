/*
 * Runnable whose kind 0 reads the last completely visible positions of a staggered grid for an
 * AdapterState.
 */
package ui.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class DispatchTask(private val kind: Int, private val target: Any, private val argument: Any?) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val manager = target as RecyclerView.LayoutManager?
                val state = argument as AdapterState
                // target must be a StaggeredGridLayoutManager; a null or any other manager throws
                // here.
                val layoutManager = manager as StaggeredGridLayoutManager
                val spanCount = layoutManager.spanCount
                val intArray = IntArray(spanCount)
                // The returned array holds one position per span.
                val arrayOfCompletelyVisibleItemPositions = layoutManager.findLastCompletelyVisibleItemPositions(intArray)

                // maxSize ends as the largest position over all spans: 0 if there are no spans,
                // and -1 if every span reports -1. For example, [4, 7, 6] gives 7.
                var maxSize = 0
                if (spanCount != 0) {
                    maxSize = -1
                    for (i in 0..<spanCount) {
                        val item = arrayOfCompletelyVisibleItemPositions[i]
                        if (item > maxSize) {
                            maxSize = item
                        }
                    }
                }
                val adapter = state.adapter
                adapter.itemCount
            }
        }
    }
}
