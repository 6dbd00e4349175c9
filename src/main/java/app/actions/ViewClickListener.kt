package app.actions

import android.view.View
import app.coroutines.internal.FileUtils
import util.Preferences
import app.reader.ReadBgType
import com.welveno.novel.databinding.ActivityClearCacheBinding
import com.welveno.novel.databinding.ActivityReadBookBinding
import com.welveno.novel.ui.activity.ClearCacheActivity
import com.welveno.novel.ui.activity.ReadBookActivity
import com.czxsxkkykj.xkkykjczxs.R

/**
 * type picks the branch: 0 needs an ActivityClearCacheBinding target with a ClearCacheActivity
 * extra. Any other value needs a ReadBookActivity target with an ActivityReadBookBinding extra. A
 * mismatched pair throws ClassCastException on click.
 */
class ViewClickListener(val type: Int,
                        val target: Any,
                        val extra: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                target as ActivityClearCacheBinding
                extra as ClearCacheActivity
                with(target) {
                    // The cache is deleted only when the size label isn't the empty-cache text.
                    // The label changes only if FileUtils.delete reports success.
                    if (tvCacheSize.text != "暂未发现") {
                        if (FileUtils.delete(
                                extra.cacheDir
                            )
                        ) {

                            extra.showToast("清理成功~")
                            tvCacheSize.text = "已清理"
                        }
                    } else {
                        extra.showToast("已经很干净了~")
                    }
                }
            }
            else -> {
                target as ReadBookActivity
                extra as ActivityReadBookBinding
                with(target) {
                    // Clicking an already selected background does nothing. Otherwise it becomes
                    // selected, 4 is stored under "bgIndex" and the other-background view is
                    // deselected.
                    if (!v.isSelected) {
                        v.isSelected = !v.isSelected
                        updateBgSelected(v.id)
                        with(extra) {
                            ivBgHook.setImageResource(R.mipmap.ic_hook)
                            readProgress?.setBgType(ReadBgType.BG_4)
                            Preferences.put(4,"bgIndex")
                            vOtherBg.isSelected = false
                        }
                    }
                }
            }
        }
    }
}
