/*
 * Switches a load-more footer between four states by showing one of four views supplied by the
 * subclass and hiding the rest. Subclasses only locate the views in a holder. showStatus decides
 * visibility and uses GONE rather than INVISIBLE, so hidden views take no space.
 */
package app.loadmore

import android.view.View
import app.binder.BaseBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 视图绑定辅助类，用于管理 RV 上拉加载更多的视图。
 */
 public abstract class LoadMoreBinder : BaseBinder {

    // loadMoreStatus: 1 = complete, 2 = loading, 3 = fail, 4 = end
    open fun showStatus(holder: BaseViewHolder, loadMoreStatus: Int) {
        // A status outside 1 to 4 matches no branch and leaves every view's visibility as it was.
        when (loadMoreStatus) {
            2 -> {
                // Each branch sets all four views, so the result does not depend on the previous
                // status; for example, 3 after 2 hides the loading view and shows only the fail
                // view.
                setVisible(getLoadingView(holder), true)
                setVisible(getLoadCompleteView(holder), false)
                setVisible(getLoadFailView(holder), false)
                setVisible(getLoadEndView(holder), false)
            }
            1 -> {
                setVisible(getLoadingView(holder), false)
                setVisible(getLoadCompleteView(holder), true)
                setVisible(getLoadFailView(holder), false)
                setVisible(getLoadEndView(holder), false)
            }
            4 -> {
                setVisible(getLoadingView(holder), false)
                setVisible(getLoadCompleteView(holder), false)
                setVisible(getLoadFailView(holder), false)
                setVisible(getLoadEndView(holder), true)
            }
            3 -> {
                setVisible(getLoadingView(holder), false)
                setVisible(getLoadCompleteView(holder), false)
                setVisible(getLoadFailView(holder), true)
                setVisible(getLoadEndView(holder), false)
            }
        }
    }

    abstract fun getLoadingView(holder: BaseViewHolder): View

    abstract fun getLoadCompleteView(holder: BaseViewHolder): View

    abstract fun getLoadEndView(holder: BaseViewHolder): View

    abstract fun getLoadFailView(holder: BaseViewHolder): View

    companion object {
        /**
         * Used by showStatus and open to subclasses; false maps to GONE.
         */
        fun setVisible(view: View, visible: Boolean) {
            view.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }
}
