/*
 * Wires the reading screen's menu controls to the activity. Extension functions do the shared
 * work: choosing a background swatch, toggling night mode, stepping the text size and switching
 * menu and drawer tabs. Small listener and action classes call them from click, seek and adapter
 * callbacks. Several listeners pick their branch from a type number given at construction; the
 * secondary constructors that take the binding first pass -1, which falls to the else branch.
 * State goes to three places: the binding's selected flags, the page loader and the stored
 * preferences.
 */
package readbook

import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.czxsxkkykj.xkkykjczxs.R
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter
import com.donkingliang.groupedadapter.holder.BaseViewHolder
import com.welveno.novel.databinding.ActivityReadBookBinding
import com.welveno.novel.ui.activity.ReadBookActivity
import kotlin.jvm.internal.Ref
import page.PageStyle
import page.ReadSettings
import prefs.ReadSharedPrefs
import reader.PageMode
import util.Preferences

/** A background swatch: it alone is selected (the five colours with the hook), the page takes [style], "bgIndex" keeps [index]. */
internal fun ReadBookActivity.chooseBg(v: ImageView, index: Int, style: PageStyle) {
    // A swatch that is already selected does nothing, so repeated taps neither restyle the page
    // nor rewrite bgIndex.
    if (v.isSelected) return
    v.isSelected = true
    // The eye-care swatch is handled apart from the rest. It calls clearBgSelection with the first
    // swatch's id, then unselects that swatch and removes its image directly. A regular swatch
    // passes its own id, unselects the eye-care swatch and shows the hook.
    if (v === binding.ivBgEye) {
        clearBgSelection(R.id.iv_bg_1)
        binding.ivBg1.isSelected = false
        binding.ivBg1.setImageDrawable(null)
    } else {
        clearBgSelection(v.id)
        binding.ivBgEye.isSelected = false
        v.setImageResource(R.mipmap.ic_hook)
    }
    // With no loader yet, the page is not restyled, but the choice is still stored below.
    pageLoader?.setPageStyle(style)
    Preferences.put(index, "bgIndex")
}

/** Night mode on or off; "userSettings" keeps it for the next opening, "shared_night_mode" for the reader's dialogs. */
internal fun ReadBookActivity.toggleNight() {
    // The new state is the inverse of the night button's selection, and both night buttons are
    // kept in step.
    val night = !binding.ivNightMode.isSelected
    binding.ivNightMode.isSelected = night
    binding.ivDayNight.isSelected = night
    Preferences.put(night, "userSettings")
    ReadSharedPrefs.instance.sharedReadable.edit().putBoolean("shared_night_mode", night).apply()
    pageLoader?.setNightMode(night)
}

/** Text size by [step] sp within 12..40, stored, and the chapter laid out again. */
internal fun ReadBookActivity.changeTextSize(size: Ref.IntRef, step: Int) {
    // The size is clamped before it is shown and stored. At 40, a +2 step stays 40; at 13, a -2
    // step gives 11, which becomes 12.
    size.element = (size.element + step).coerceIn(12, 40)
    binding.tvTextSize.text = size.element.toString()
    ReadSettings.instance.setTextSize(size.element)
    pageLoader?.let { it.openChapter(it.currentPage.position) }
}

/**
 * Does nothing on click, but setting it still makes the view clickable, so it takes the tap.
 */
class BlockClickListener : View.OnClickListener {
    override fun onClick(v: View?) {}
}

/**
 * keepReading is set before addShelfWithSync runs, so the flag is already true during that call.
 */
class AddShelfClickAction(private val activity: ReadBookActivity) : () -> Unit {
    override fun invoke() {
        activity.keepReading = true
        activity.addShelfWithSync()
    }
}

class MoreClickAction(private val activity: ReadBookActivity) : () -> Unit {
    override fun invoke() = activity.readMoreDialog.show(activity.bookName, activity.bookCover, activity.bookAuthor)
}

/**
 * Only user drags change the brightness, so progress set from code does not call setBrightness.
 */
class BrightnessSeekListener(private val activity: ReadBookActivity) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (fromUser) activity.setBrightness(progress)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    override fun onStopTrackingTouch(seekBar: SeekBar?) {}
}

/** Page mode tab 0 (the page slides over). */
class ReadActionClickListener(private val activity: ReadBookActivity, type: Int) : View.OnClickListener {
    /**
     * Only an unselected tab acts. It selects tab 0, stores modeIndex 0 (COVER under
     * PageMode.ofTab) and switches the loader to COVER; the type argument is not used.
     */
    override fun onClick(v: View) {
        if (!v.isSelected) {
            activity.selectPageMode(0)
            Preferences.put(0, "modeIndex")
            activity.pageLoader?.setPageMode(PageMode.COVER)
        }
    }
}

/** The menu panel with tab [tab] (亮度 or 设置) selected, showing that tab's rows: the brightness row or the settings. */
internal fun ReadBookActivity.showMenuPart(tab: Int) {
    binding.layoutMenuContent.visibility = View.VISIBLE
    selectMenuTab(tab)
    // Any tab id other than the brightness tab shows the settings rows.
    val bright = tab == R.id.ll_selector_bright
    findViewById<View>(R.id.layout_bright).visibility = if (bright) View.VISIBLE else View.GONE
    findViewById<View>(R.id.layout_settings).visibility = if (bright) View.GONE else View.VISIBLE
}

/** type 1: background 2; type 0: the settings panel; type 2: the brightness panel; (binding, activity): day and night. */
class ReadOptionClickListener(private val activity: ReadBookActivity, private val binding: ActivityReadBookBinding, private val type: Int) :
    View.OnClickListener {
    /**
     * The binding-first form gives type -1, which reaches the else branch, the night toggle.
     */
    constructor(binding: ActivityReadBookBinding, activity: ReadBookActivity) : this(activity, binding, -1)

    override fun onClick(v: View) {
        when (type) {
            1 -> activity.chooseBg(binding.ivBg3, 2, PageStyle.BG_2)
            0 -> activity.showMenuPart(R.id.ll_selector_settings)
            2 -> activity.showMenuPart(R.id.ll_selector_bright)
            else -> activity.toggleNight()
        }
    }
}

/** type 1: background 1; type 2: the eye-care background; (binding, activity): the table of contents (menu tab 目录). */
class ReadSettingClickListener(private val activity: ReadBookActivity, private val binding: ActivityReadBookBinding, private val type: Int) :
    View.OnClickListener {
    constructor(binding: ActivityReadBookBinding, activity: ReadBookActivity) : this(activity, binding, -1)

    override fun onClick(v: View) {
        when (type) {
            1 -> activity.chooseBg(binding.ivBg2, 1, PageStyle.BG_1)
            2 -> activity.chooseBg(binding.ivBgEye, 5, PageStyle.EYE)
            else -> {
                activity.selectMenuTab(R.id.ll_selector_table)
                // The menu is hidden first when it is showing. The drawer then opens only if it is
                // unlocked, so with a locked drawer the tap just selects the tab and closes the
                // menu.
                if (activity.menuDisplay) activity.inOrOutAnimatorSet()
                if (binding.drawerLayout.getDrawerLockMode(GravityCompat.START) == DrawerLayout.LOCK_MODE_UNLOCKED) {
                    binding.drawerLayout.openDrawer(GravityCompat.START)
                }
            }
        }
    }
}

/**
 * The type is ignored; every click toggles night mode.
 */
class ReadSwitchClickListener(private val activity: ReadBookActivity, type: Int) : View.OnClickListener {
    override fun onClick(v: View) = activity.toggleNight()
}

/** The larger-text button. */
class TextSizePlusClickListener(type: Int, private val size: Ref.IntRef, private val activity: ReadBookActivity, binding: ActivityReadBookBinding) :
    View.OnClickListener {
    /**
     * Always steps by +2 sp; changeTextSize caps the size at 40.
     */
    override fun onClick(v: View) = activity.changeTextSize(size, 2)
}

/** Drawer tab: the table of contents. */
class TableTabClickAction(private val binding: ActivityReadBookBinding, activity: ReadBookActivity) : () -> Unit {
    override fun invoke() = binding.showDrawerTab(true)
}

/** Drawer tab: the bookmarks. */
class IndexClickAction(private val binding: ActivityReadBookBinding, activity: ReadBookActivity) : () -> Unit {
    override fun invoke() = binding.showDrawerTab(false)
}

/**
 * Exactly one list and one sort bar are visible at a time, chosen by table.
 */
private fun ActivityReadBookBinding.showDrawerTab(table: Boolean) {
    tabTable.isSelected = table
    tabTableIndicator.isSelected = table
    tvIndex.isSelected = !table
    val (shown, hidden) = if (table) rvChapterList to rvBookMark else rvBookMark to rvChapterList
    shown.visibility = View.VISIBLE
    hidden.visibility = View.GONE
    layoutTableSort.visibility = if (table) View.VISIBLE else View.GONE
    layoutMarkSort.visibility = if (table) View.GONE else View.VISIBLE
}

/** Reverses the order of the table of contents. */
class TableSortClickAction(binding: ActivityReadBookBinding, private val activity: ReadBookActivity) : () -> Unit {
    override fun invoke() {
        // Reverses the shared list in place, so every row's index changes and the whole adapter is
        // refreshed.
        activity.drawerChapters.reverse()
        activity.drawerAdapter.notifyDataSetChanged()
    }
}

/** Reverses the order of the bookmark groups. */
class MarkSortClickAction(binding: ActivityReadBookBinding, private val activity: ReadBookActivity) : () -> Unit {
    override fun invoke() {
        // Reverses only the groups; the children within each group keep their order.
        activity.bookMarkAdapter.dataList.reverse()
        activity.bookMarkAdapter.notifyDataChanged()
    }
}

/** A long press on a bookmark asks to delete it. */
class BookMarkAdapterListener(private val activity: ReadBookActivity, type: Int) : GroupedRecyclerViewAdapter.OnChildClickListener {
    override fun onChildClick(adapter: GroupedRecyclerViewAdapter, holder: BaseViewHolder, groupPosition: Int, childPosition: Int) {
        // The group and child positions index dataList directly. The dialog gets the bookmark's id
        // before it is shown, so it knows which bookmark to delete.
        activity.deleteBookMarkDialog.bookMarkId = activity.bookMarkAdapter.dataList[groupPosition].children[childPosition].id
        activity.deleteBookMarkDialog.show()
    }
}
