/*
 * Gives screen code typed access to the views of the detail layout. The constructor stores the 25
 * views the Impl subclass passes, then sets three more fields to views it already holds and looks
 * up one further view by id. Each field is final and set once, so two names for one view always
 * refer to the same object.
 */
package com.welveno.novel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.czxsxkkykj.xkkykjczxs.R;

/**
 * Holds the views of activity_novel_detail. The layout has no variables. The parameter order is
 * the one ActivityNovelDetailBindingImpl passes; the names are the ones NovelDetailActivity reads.
 */
public abstract class ActivityNovelDetailBinding extends ViewDataBinding {
    /** iv_back */
    @NonNull
    public final ImageView ivBack;
    /** iv_novel_cover */
    @NonNull
    public final ImageFilterView ivNovelCover;
    /** layout_down */
    @NonNull
    public final ShapeLinearLayout llDownloading;
    /** ll_continue_reading */
    @NonNull
    public final ShapeLinearLayout llContinueReading;
    /** ll_download */
    @NonNull
    public final LinearLayoutCompat llDownload;
    /** ll_more */
    @NonNull
    public final LinearLayoutCompat ivMore;
    /** ll_table */
    @NonNull
    public final LinearLayout llTable;
    /** rcv_like */
    @NonNull
    public final RecyclerView rcvLike;
    /** stv_free_read */
    @NonNull
    public final ShapeTextView stvFreeRead;
    /** sv */
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView tvAddShelf;
    @NonNull
    public final TextView tvAuthor;
    @NonNull
    public final TextView tvClassifyFirst;
    @NonNull
    public final TextView tvClassifySecond;
    /** tv_down_count */
    @NonNull
    public final TextView chapterProgress;
    /** tv_down_txt */
    @NonNull
    public final TextView tvDownload;
    @NonNull
    public final TextView tvFirstShort;
    @NonNull
    public final TextView tvFirstTable;
    @NonNull
    public final TextView tvIsEnd;
    @NonNull
    public final TextView tvMainCharacter;
    @NonNull
    public final TextView tvMainCharacterTips;
    @NonNull
    public final TextView tvNovelName;
    @NonNull
    public final TextView tvNovelShort;
    @NonNull
    public final TextView tvNovelStage;
    @NonNull
    public final TextView tvTitleBookName;
    /** The same view as llDownloading, under the name ChapterDownloadJob reads. */
    @NonNull
    public final ShapeLinearLayout progressContainer;
    /** The same view as llDownload, under the name ChapterDownloadJob reads. */
    @NonNull
    public final LinearLayoutCompat downloadButton;
    /** The same view as tvDownload, under the name ChapterDownloadJob reads. */
    @NonNull
    public final TextView downloadButtonText;
    /**
     * iv_report, the report button in the title bar. The Impl passes no view for it, so it is
     * found in the root here.
     */
    @NonNull
    public final ImageView ivReport;

    /**
     * Parameters must come in this order. The fifteen TextViews from tvAddShelf to tvTitleBookName
     * sit in one run of the same type, so a swapped argument there compiles and binds the wrong
     * view.
     */
    public ActivityNovelDetailBinding(Object _bindingComponent, View _root, ImageView ivBack,
        ImageFilterView ivNovelCover, ShapeLinearLayout llDownloading, ShapeLinearLayout llContinueReading,
        LinearLayoutCompat llDownload, LinearLayoutCompat ivMore, LinearLayout llTable, RecyclerView rcvLike,
        ShapeTextView stvFreeRead, NestedScrollView scrollView, TextView tvAddShelf, TextView tvAuthor,
        TextView tvClassifyFirst, TextView tvClassifySecond, TextView chapterProgress, TextView tvDownload,
        TextView tvFirstShort, TextView tvFirstTable, TextView tvIsEnd, TextView tvMainCharacter,
        TextView tvMainCharacterTips, TextView tvNovelName, TextView tvNovelShort, TextView tvNovelStage,
        TextView tvTitleBookName) {
        // The 0 means ViewDataBinding tracks no observable fields for this layout.
        super(_bindingComponent, _root, 0);
        this.ivBack = ivBack;
        this.ivNovelCover = ivNovelCover;
        this.llDownloading = llDownloading;
        this.llContinueReading = llContinueReading;
        this.llDownload = llDownload;
        // ivMore holds a LinearLayoutCompat (ll_more), not an ImageView, so only View and
        // LinearLayoutCompat methods apply to it without a cast.
        this.ivMore = ivMore;
        this.llTable = llTable;
        this.rcvLike = rcvLike;
        this.stvFreeRead = stvFreeRead;
        this.scrollView = scrollView;
        this.tvAddShelf = tvAddShelf;
        this.tvAuthor = tvAuthor;
        this.tvClassifyFirst = tvClassifyFirst;
        this.tvClassifySecond = tvClassifySecond;
        // chapterProgress (tv_down_count) has no alias; of these two TextViews only tvDownload is
        // reachable under a second name, downloadButtonText.
        this.chapterProgress = chapterProgress;
        this.tvDownload = tvDownload;
        this.tvFirstShort = tvFirstShort;
        this.tvFirstTable = tvFirstTable;
        this.tvIsEnd = tvIsEnd;
        this.tvMainCharacter = tvMainCharacter;
        this.tvMainCharacterTips = tvMainCharacterTips;
        this.tvNovelName = tvNovelName;
        this.tvNovelShort = tvNovelShort;
        this.tvNovelStage = tvNovelStage;
        this.tvTitleBookName = tvTitleBookName;
        // The alias fields copy references, not views. Hiding progressContainer also hides
        // llDownloading, and a click listener set through downloadButton replaces one set through
        // llDownload, because setOnClickListener keeps one listener per view.
        this.progressContainer = llDownloading;
        this.downloadButton = llDownload;
        this.downloadButtonText = tvDownload;
        // The lookup runs once, after the stored views are in place, and searches the whole tree
        // under _root. The layout must contain an iv_report view for this field to hold one, and a
        // view added to the tree later is not picked up.
        this.ivReport = _root.findViewById(R.id.iv_report);
    }
}
