/*
 * Wires the inflated reader layout to typed view references. A static id-to-slot table drives
 * mapBindings, which fills a 62-slot array from the root. The private constructor casts each slot
 * and hands it to the ActivityReadBookBinding constructor. The layout declares no variables, so
 * binding work is only dirty-flag bookkeeping: construction calls invalidateAll, which marks the
 * binding dirty and asks the framework for a rebind, and executeBindings clears the flag.
 * mDirtyFlags is read and written under the instance lock.
 */
package com.welveno.novel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.czxsxkkykj.xkkykjczxs.R;

public class ActivityReadBookBindingImpl extends ActivityReadBookBinding  {

    /**
     * Built once when the class loads and shared by every instance. Each key is a view id from R
     * and each value is an index into the array that mapBindings returns.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, found by its layout tag; the ids fill the slots after it.
        sViewsWithIds = new android.util.SparseIntArray();
        // The page view takes slot 1, the first after the root. Slots run without gaps up to 61,
        // which is why the public constructor asks for 62.
        sViewsWithIds.put(R.id.page_view, 1);
        sViewsWithIds.put(R.id.layout_chapter_lock, 2);
        sViewsWithIds.put(R.id.layout_lock_content, 3);
        sViewsWithIds.put(R.id.iv_close_buy_more, 4);
        sViewsWithIds.put(R.id.tv_buy_tips, 5);
        sViewsWithIds.put(R.id.stv_buy_book, 6);
        sViewsWithIds.put(R.id.stv_buy_vip, 7);
        sViewsWithIds.put(R.id.layout_show_ad, 8);
        sViewsWithIds.put(R.id.fl_ad, 9);
        sViewsWithIds.put(R.id.layout_top_menu, 10);
        sViewsWithIds.put(R.id.ll_more, 11);
        sViewsWithIds.put(R.id.ll_download, 12);
        sViewsWithIds.put(R.id.tv_reward_author, 13);
        sViewsWithIds.put(R.id.layout_add_shelf, 14);
        sViewsWithIds.put(R.id.layout_downloading, 15);
        sViewsWithIds.put(R.id.layout_bottom_menu, 16);
        sViewsWithIds.put(R.id.layout_menu_content, 17);
        sViewsWithIds.put(R.id.tv_pre_chapter, 18);
        sViewsWithIds.put(R.id.sb_chapter_progress, 19);
        sViewsWithIds.put(R.id.tv_next_chapter, 20);
        sViewsWithIds.put(R.id.tv_chapter_info, 21);
        // The five background swatches and the eye-care one hold slots 22 to 27, and the private
        // constructor passes them in that same order.
        sViewsWithIds.put(R.id.iv_bg_1, 22);
        sViewsWithIds.put(R.id.iv_bg_2, 23);
        sViewsWithIds.put(R.id.iv_bg_3, 24);
        sViewsWithIds.put(R.id.iv_bg_4, 25);
        sViewsWithIds.put(R.id.iv_bg_5, 26);
        sViewsWithIds.put(R.id.iv_bg_eye, 27);
        sViewsWithIds.put(R.id.sb_brightness, 28);
        sViewsWithIds.put(R.id.iv_day_night, 29);
        sViewsWithIds.put(R.id.tv_text_size_minus, 30);
        sViewsWithIds.put(R.id.tv_text_size, 31);
        sViewsWithIds.put(R.id.tv_text_size_plus, 32);
        // The five page-mode labels sit in consecutive slots 33 to 37 and reach the base
        // constructor in that order.
        sViewsWithIds.put(R.id.tv_page_mode_0, 33);
        sViewsWithIds.put(R.id.tv_page_mode_1, 34);
        sViewsWithIds.put(R.id.tv_page_mode_2, 35);
        sViewsWithIds.put(R.id.tv_page_mode_3, 36);
        sViewsWithIds.put(R.id.tv_page_mode_4, 37);
        // Selector icons take even slots and their labels the next odd slot, from 38 to 43. The
        // constructor passes the bright pair (40, 41) first, then settings (42, 43), then table
        // (38, 39), so slot order here does not set argument order.
        sViewsWithIds.put(R.id.selector_table, 38);
        sViewsWithIds.put(R.id.selector_table_label, 39);
        sViewsWithIds.put(R.id.selector_bright, 40);
        sViewsWithIds.put(R.id.selector_bright_label, 41);
        sViewsWithIds.put(R.id.selector_settings, 42);
        sViewsWithIds.put(R.id.selector_settings_label, 43);
        sViewsWithIds.put(R.id.iv_catalog, 44);
        sViewsWithIds.put(R.id.layout_night_mode, 45);
        sViewsWithIds.put(R.id.iv_night_mode, 46);
        sViewsWithIds.put(R.id.ll_read_setting, 47);
        sViewsWithIds.put(R.id.menu_settings, 48);
        sViewsWithIds.put(R.id.iv_read_guide, 49);
        // Slots 50 to 61 cover the drawer header, its tabs and the two lists. The constructor
        // passes rv_book_mark (61) before rv_chapter_list (60).
        sViewsWithIds.put(R.id.layout_drawer_header, 50);
        sViewsWithIds.put(R.id.iv_cover, 51);
        sViewsWithIds.put(R.id.tv_book_name, 52);
        sViewsWithIds.put(R.id.tv_author, 53);
        sViewsWithIds.put(R.id.tab_table, 54);
        sViewsWithIds.put(R.id.tv_table, 55);
        sViewsWithIds.put(R.id.tab_table_indicator, 56);
        sViewsWithIds.put(R.id.tv_index, 57);
        sViewsWithIds.put(R.id.layout_table_sort, 58);
        sViewsWithIds.put(R.id.layout_mark_sort, 59);
        sViewsWithIds.put(R.id.rv_chapter_list, 60);
        sViewsWithIds.put(R.id.rv_book_mark, 61);
    }

    /**
     * mapBindings walks the tree under root once and returns an array of 62 entries, placing each
     * view whose id is in sViewsWithIds at the mapped index. An id the inflated layout lacks
     * leaves its slot null. The null fourth argument means no included bound layouts are tracked.
     */
    public ActivityReadBookBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 62, null, sViewsWithIds));
    }
    /**
     * Argument order follows the base constructor, not slot order. For example, slot 9 (fl_ad) is
     * the second argument, while slot 1 (page_view) arrives much later, cast to page.PageView. If
     * the layout holds a view of another type at a slot, that cast throws ClassCastException
     * during construction.
     */
    private ActivityReadBookBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[50]
            , (com.allen.library.shape.ShapeLinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[59]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[58]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.TextView) bindings[48]
            , (page.PageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[61]
            , (androidx.recyclerview.widget.RecyclerView) bindings[60]
            , (android.widget.SeekBar) bindings[28]
            , (android.widget.SeekBar) bindings[19]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (com.allen.library.shape.ShapeTextView) bindings[6]
            , (com.allen.library.shape.ShapeTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[54]
            , (android.view.View) bindings[56]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[32]
            );
        // Clears drawerLayout's view tag; setRootTag then records this binding on root so the
        // framework can look it up from the view.
        this.drawerLayout.setTag(null);
        setRootTag(root);
        // By now the field initializer has set every bit of mDirtyFlags. This call narrows the
        // flags to the single bit 0x1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // The lock guards mDirtyFlags against executeBindings resetting it at the same moment from
        // the rebind pass.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released; it asks the framework to run executeBindings on a
        // later frame rather than binding inline.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any non-zero value counts as pending, so this reports true from construction until
        // executeBindings next clears the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout binds no observable fields, so no change notification ever leads to a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        // No view is written because the layout has no expressions; zeroing the flags is the whole
        // pass and makes hasPendingBindings return false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
