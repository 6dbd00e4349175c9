package app.actions

import android.view.View
import user.UserCache.isVip
import com.welveno.novel.ui.activity.ReadBookActivity

class ReadBookDownloadClick(val activity: ReadBookActivity) : Function1<View, Unit> {

    override fun invoke(view: View) { // 判断用户是否有权限下载
        // A download is allowed for VIP users or when status is 1. Otherwise the purchase dialog
        // is shown.
        if (isVip(activity) || activity.status == 1) {
            activity.viewModel.getDownLoadChapter(activity.currentChapter);  // 下载
        } else {
            activity.buyBookDialog.value.mDialog.show(); // 展示购买弹窗
        }
    }
}
