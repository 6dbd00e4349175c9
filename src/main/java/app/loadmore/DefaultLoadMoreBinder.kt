/*
 * Supplies the four load-more status views by looking up fixed view ids in the row's holder, which
 * lets the base class toggle them.
 */
package app.loadmore

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.czxsxkkykj.xkkykjczxs.R

/**
 * 视图绑定辅助类，用于管理 RV 上拉加载更多的视图。
 */
 public class DefaultLoadMoreBinder : LoadMoreBinder() {
    /**
     * The base class calls all four getters on every status change, so each lookup runs again on
     * every call.
     */
    override fun getLoadingView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_loading_view)
    }

    override fun getLoadCompleteView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_complete_view)
    }

    override fun getLoadEndView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_end_view)
    }

    override fun getLoadFailView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_fail_view)
    }
}
