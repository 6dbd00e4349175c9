/*
 * Click listeners for the reader's settings panel; each forwards its tap to one readbook extension
 * function on the ReadBookActivity it was built with.
 */
package action

import android.view.View
import com.welveno.novel.databinding.ActivityReadBookBinding
import com.welveno.novel.ui.activity.ReadBookActivity
import kotlin.jvm.internal.Ref
import page.PageStyle
import readbook.changeTextSize
import readbook.chooseBg
import readbook.toggleNight

/** The reader's fourth background swatch. */
class Bg4ClickListener(type: Int, private val activity: ReadBookActivity, private val binding: ActivityReadBookBinding) :
    View.OnClickListener {
    /**
     * Index 3 is zero-based, so the fourth swatch pairs with PageStyle.BG_3, and chooseBg also
     * gets the swatch view.
     */
    override fun onClick(v: View) = activity.chooseBg(binding.ivBg4, 3, PageStyle.BG_3)
}

/** The night-mode row. */
class NightModeRowClickListener(type: Int, private val activity: ReadBookActivity, binding: ActivityReadBookBinding) :
    View.OnClickListener {
    override fun onClick(v: View) = activity.toggleNight()
}

/** The smaller-text button. */
class TextSizeMinusClickListener(type: Int, private val size: Ref.IntRef, private val activity: ReadBookActivity, binding: ActivityReadBookBinding) :
    View.OnClickListener {
    /**
     * Steps by -2 through the IntRef the creator passed in, so the size persists across taps.
     */
    override fun onClick(v: View) = activity.changeTextSize(size, -2)
}
