/*
 * Applies the reader's first background by passing the first swatch view, index 0 and
 * PageStyle.BG_0 to chooseBg; the type argument is unused.
 */
package click

import android.view.View
import com.welveno.novel.databinding.ActivityReadBookBinding
import com.welveno.novel.ui.activity.ReadBookActivity
import page.PageStyle
import readbook.chooseBg

/** The reader's first background swatch. */
class Bg1ClickListener(type: Int, private val activity: ReadBookActivity, private val binding: ActivityReadBookBinding) :
    View.OnClickListener {
    override fun onClick(v: View) = activity.chooseBg(binding.ivBg1, 0, PageStyle.BG_0)
}
