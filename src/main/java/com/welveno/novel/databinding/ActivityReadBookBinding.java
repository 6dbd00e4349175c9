/*
 * Gives screen code typed access to its views. The constructor takes 62 views from the Impl
 * subclass in a fixed order, stores each in a final field, and then points six more fields at
 * views already stored. Those six are second names, not second views, so a change made through one
 * is seen through the other. sbChapterProgress carries five names, ivBg5 and ivBgEye carry two
 * each, and sbBrightness carries only its own.
 */
package com.welveno.novel.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import page.PageView;

/**
 * Holds the views of activity_read_book. The layout has no variables.
 */
public abstract class ActivityReadBookBinding extends ViewDataBinding {
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final FrameLayout flAd;
    /**
     * ivBg1 to ivBg5 and ivBgEye are six separate ImageViews; of these, only ivBg5 and ivBgEye are
     * also reachable under a second name, as ivBgHook and vOtherBg.
     */
    @NonNull
    public final ImageView ivBg1;
    @NonNull
    public final ImageView ivBg2;
    @NonNull
    public final ImageView ivBg3;
    @NonNull
    public final ImageView ivBg4;
    @NonNull
    public final ImageView ivBg5;
    @NonNull
    public final ImageView ivBgEye;
    @NonNull
    public final ImageView ivCatalog;
    @NonNull
    public final ImageView ivCloseBuyMore;
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final ImageView ivDayNight;
    @NonNull
    public final ImageView ivNightMode;
    @NonNull
    public final ImageView ivReadGuide;
    @NonNull
    public final LinearLayout layoutAddShelf;
    @NonNull
    public final LinearLayout layoutBottomMenu;
    @NonNull
    public final FrameLayout layoutChapterLock;
    @NonNull
    public final LinearLayout layoutDownloading;
    @NonNull
    public final LinearLayout layoutDrawerHeader;
    /**
     * layoutLockContent is a ShapeLinearLayout while most of its neighbours are plain
     * LinearLayouts, and layoutChapterLock is a FrameLayout; the declared types decide which
     * setters can be called without a cast.
     */
    @NonNull
    public final ShapeLinearLayout layoutLockContent;
    @NonNull
    public final LinearLayout layoutMarkSort;
    @NonNull
    public final LinearLayout layoutMenuContent;
    @NonNull
    public final LinearLayout layoutNightMode;
    @NonNull
    public final LinearLayout layoutShowAd;
    @NonNull
    public final LinearLayout layoutTableSort;
    @NonNull
    public final LinearLayout layoutTopMenu;
    @NonNull
    public final LinearLayout llDownload;
    @NonNull
    public final LinearLayout llMore;
    @NonNull
    public final LinearLayout llReadSetting;
    @NonNull
    public final TextView menuSettings;
    /**
     * pageView is the PageView from the page package, so its own methods are reachable through
     * this field without a cast.
     */
    @NonNull
    public final PageView pageView;
    @NonNull
    public final RecyclerView rvBookMark;
    @NonNull
    public final RecyclerView rvChapterList;
    /**
     * Passing sbBrightness where sbChapterProgress belongs would go unnoticed by the compiler,
     * since both are SeekBars and they are adjacent in the parameter list.
     */
    @NonNull
    public final SeekBar sbBrightness;
    @NonNull
    public final SeekBar sbChapterProgress;
    /**
     * selectorBright, selectorSettings and selectorTable are ImageViews, each paired with a
     * TextView field of the same name plus Label.
     */
    @NonNull
    public final ImageView selectorBright;
    @NonNull
    public final TextView selectorBrightLabel;
    @NonNull
    public final ImageView selectorSettings;
    @NonNull
    public final TextView selectorSettingsLabel;
    @NonNull
    public final ImageView selectorTable;
    @NonNull
    public final TextView selectorTableLabel;
    /**
     * stvBuyBook and stvBuyVip are ShapeTextViews, so that library's shape setters apply to them
     * directly, unlike tvBuyTips, which is a plain TextView.
     */
    @NonNull
    public final ShapeTextView stvBuyBook;
    @NonNull
    public final ShapeTextView stvBuyVip;
    @NonNull
    public final LinearLayout tabTable;
    /**
     * tabTableIndicator is declared as a plain View, so its slot may hold any view class and only
     * View methods can be called without a cast.
     */
    @NonNull
    public final View tabTableIndicator;
    @NonNull
    public final TextView tvAuthor;
    @NonNull
    public final TextView tvBookName;
    @NonNull
    public final TextView tvBuyTips;
    @NonNull
    public final TextView tvChapterInfo;
    @NonNull
    public final TextView tvIndex;
    @NonNull
    public final TextView tvNextChapter;
    /**
     * tvPageMode0 to tvPageMode4 are five separate fields, and the binding offers no array, so
     * code that picks one by a number from 0 to 4 must map that number to the field itself.
     */
    @NonNull
    public final TextView tvPageMode0;
    @NonNull
    public final TextView tvPageMode1;
    @NonNull
    public final TextView tvPageMode2;
    @NonNull
    public final TextView tvPageMode3;
    @NonNull
    public final TextView tvPageMode4;
    @NonNull
    public final TextView tvPreChapter;
    @NonNull
    public final TextView tvRewardAuthor;
    @NonNull
    public final TextView tvTable;
    @NonNull
    public final TextView tvTextSize;
    @NonNull
    public final TextView tvTextSizeMinus;
    @NonNull
    public final TextView tvTextSizePlus;
    /** The same view as ivBg5, under the name ViewClickListener reads. */
    @NonNull
    public final ImageView ivBgHook;
    /** The same view as sbChapterProgress, under the name ReadBookProgressRunnable reads. */
    @NonNull
    public final SeekBar progressSeekBar;
    /** The same view as sbChapterProgress, under the name ChapterProgressCallback reads. */
    @NonNull
    public final SeekBar sbChapter;
    /** The same view as sbChapterProgress, under the name MultiActionClickListener reads. */
    @NonNull
    public final SeekBar sbProgress;
    /** The same view as sbChapterProgress, under the name ui.click.ClickHandler reads. */
    @NonNull
    public final SeekBar seekBar;
    /** The same view as ivBgEye, under the name ViewClickListener reads. */
    @NonNull
    public final ImageView vOtherBg;

    /**
     * Parameters run in alphabetical order of field name, from drawerLayout to tvTextSizePlus, and
     * the Impl must pass its views in exactly this order. Long runs share a type, such as the
     * seventeen TextViews from tvAuthor to tvTextSizePlus, so a shifted argument still compiles
     * and binds the wrong view.
     */
    public ActivityReadBookBinding(Object _bindingComponent, View _root, DrawerLayout drawerLayout,
        FrameLayout flAd, ImageView ivBg1, ImageView ivBg2, ImageView ivBg3, ImageView ivBg4, ImageView ivBg5,
        ImageView ivBgEye, ImageView ivCatalog, ImageView ivCloseBuyMore, ImageView ivCover,
        ImageView ivDayNight, ImageView ivNightMode, ImageView ivReadGuide, LinearLayout layoutAddShelf,
        LinearLayout layoutBottomMenu, FrameLayout layoutChapterLock, LinearLayout layoutDownloading,
        LinearLayout layoutDrawerHeader, ShapeLinearLayout layoutLockContent, LinearLayout layoutMarkSort,
        LinearLayout layoutMenuContent, LinearLayout layoutNightMode, LinearLayout layoutShowAd,
        LinearLayout layoutTableSort, LinearLayout layoutTopMenu, LinearLayout llDownload,
        LinearLayout llMore, LinearLayout llReadSetting, TextView menuSettings, PageView pageView,
        RecyclerView rvBookMark, RecyclerView rvChapterList, SeekBar sbBrightness, SeekBar sbChapterProgress,
        ImageView selectorBright, TextView selectorBrightLabel, ImageView selectorSettings,
        TextView selectorSettingsLabel, ImageView selectorTable, TextView selectorTableLabel,
        ShapeTextView stvBuyBook, ShapeTextView stvBuyVip, LinearLayout tabTable, View tabTableIndicator,
        TextView tvAuthor, TextView tvBookName, TextView tvBuyTips, TextView tvChapterInfo, TextView tvIndex,
        TextView tvNextChapter, TextView tvPageMode0, TextView tvPageMode1, TextView tvPageMode2,
        TextView tvPageMode3, TextView tvPageMode4, TextView tvPreChapter, TextView tvRewardAuthor,
        TextView tvTable, TextView tvTextSize, TextView tvTextSizeMinus, TextView tvTextSizePlus) {
        // The 0 is the count of observable fields ViewDataBinding tracks; this layout has none.
        super(_bindingComponent, _root, 0);
        this.drawerLayout = drawerLayout;
        this.flAd = flAd;
        this.ivBg1 = ivBg1;
        this.ivBg2 = ivBg2;
        this.ivBg3 = ivBg3;
        this.ivBg4 = ivBg4;
        this.ivBg5 = ivBg5;
        this.ivBgEye = ivBgEye;
        this.ivCatalog = ivCatalog;
        this.ivCloseBuyMore = ivCloseBuyMore;
        this.ivCover = ivCover;
        this.ivDayNight = ivDayNight;
        this.ivNightMode = ivNightMode;
        this.ivReadGuide = ivReadGuide;
        this.layoutAddShelf = layoutAddShelf;
        this.layoutBottomMenu = layoutBottomMenu;
        this.layoutChapterLock = layoutChapterLock;
        this.layoutDownloading = layoutDownloading;
        this.layoutDrawerHeader = layoutDrawerHeader;
        this.layoutLockContent = layoutLockContent;
        this.layoutMarkSort = layoutMarkSort;
        this.layoutMenuContent = layoutMenuContent;
        this.layoutNightMode = layoutNightMode;
        this.layoutShowAd = layoutShowAd;
        this.layoutTableSort = layoutTableSort;
        this.layoutTopMenu = layoutTopMenu;
        this.llDownload = llDownload;
        this.llMore = llMore;
        this.llReadSetting = llReadSetting;
        this.menuSettings = menuSettings;
        this.pageView = pageView;
        this.rvBookMark = rvBookMark;
        this.rvChapterList = rvChapterList;
        this.sbBrightness = sbBrightness;
        this.sbChapterProgress = sbChapterProgress;
        this.selectorBright = selectorBright;
        this.selectorBrightLabel = selectorBrightLabel;
        this.selectorSettings = selectorSettings;
        this.selectorSettingsLabel = selectorSettingsLabel;
        this.selectorTable = selectorTable;
        this.selectorTableLabel = selectorTableLabel;
        this.stvBuyBook = stvBuyBook;
        this.stvBuyVip = stvBuyVip;
        this.tabTable = tabTable;
        this.tabTableIndicator = tabTableIndicator;
        this.tvAuthor = tvAuthor;
        this.tvBookName = tvBookName;
        this.tvBuyTips = tvBuyTips;
        this.tvChapterInfo = tvChapterInfo;
        this.tvIndex = tvIndex;
        this.tvNextChapter = tvNextChapter;
        this.tvPageMode0 = tvPageMode0;
        this.tvPageMode1 = tvPageMode1;
        this.tvPageMode2 = tvPageMode2;
        this.tvPageMode3 = tvPageMode3;
        this.tvPageMode4 = tvPageMode4;
        this.tvPreChapter = tvPreChapter;
        this.tvRewardAuthor = tvRewardAuthor;
        this.tvTable = tvTable;
        this.tvTextSize = tvTextSize;
        this.tvTextSizeMinus = tvTextSizeMinus;
        this.tvTextSizePlus = tvTextSizePlus;
        // ivBgHook and vOtherBg are set from the constructor's own parameters, so they equal ivBg5
        // and ivBgEye from the start; no field here can be reassigned later, so each pair stays in
        // step.
        this.ivBgHook = ivBg5;
        // All four SeekBar aliases get the same object as sbChapterProgress. A SeekBar keeps one
        // OnSeekBarChangeListener, so if two of the callers named on those fields each set one,
        // the listener set last receives every change and the other receives none.
        this.progressSeekBar = sbChapterProgress;
        this.sbChapter = sbChapterProgress;
        this.sbProgress = sbChapterProgress;
        this.seekBar = sbChapterProgress;
        this.vOtherBg = ivBgEye;
    }
}
