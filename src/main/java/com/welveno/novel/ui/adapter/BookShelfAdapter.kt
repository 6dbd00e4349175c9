/*
 * Shows a bookshelf in a RecyclerView as linear rows or grid cells, followed by one trailing tile
 * whose tvAddBook view posts an AddBookEvent on EventBus. A LocalShelfBook entry is bound as one
 * book: its cover, name, finished or serialised state and reading progress. A LocalShelfGroup
 * entry is bound as a group: its name, book count and up to four covers. The viewType field drives
 * getItemViewType, and onCreateViewHolder inflates the matching binding. onBindViewHolder branches
 * on the holder class, then on whether the position is the trailing tile, then on the entry
 * subtype. Because holders are reused, each branch resets the visibility of the views it depends
 * on.
 */
package com.welveno.novel.ui.adapter

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.welveno.novel.databinding.ItemBookShelfGridBinding
import com.welveno.novel.databinding.ItemBookShelfLinearBinding
import com.welveno.novel.event.AddBookEvent
import com.czxsxkkykj.xkkykjczxs.R
import com.ralteto.booklib.bean.LocalShelf
import com.ralteto.booklib.bean.LocalShelfBook
import com.ralteto.booklib.bean.LocalShelfGroup
import core.appContext
import org.greenrobot.eventbus.EventBus
import click.ClickUtils
import image.ImageLoader
import java.util.ArrayList

/**
 * shelves is kept as the caller's list, not a copy, so the caller can change it and then notify
 * the adapter; positions 0 to shelves.size - 1 index into it directly.
 */
class BookShelfAdapter(
    val context: Context,
    private val shelves: ArrayList<LocalShelf>
) : RecyclerView.Adapter<ViewHolder>() {
    /**
     * getItemViewType returns this value for every position, so all rows share one layout: 1 gives
     * linear rows and any other value gives grid cells. Rows already bound keep their holder type
     * until the adapter is told to rebind them after a change.
     */
    var viewType: Int = 1        // 1-列表, 其他-网格
    /**
     * 4 dp is converted to pixels for the current density and truncated by toInt, so a density of
     * 2.75 gives 11 px. It is computed once, on first use, from the application resources and
     * passed to loadRounded for single-book covers.
     */
    private val spacing by lazy {
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 4F, appContext().resources.displayMetrics
        ).toInt()
    }

    /**
     * For an empty shelves list the count is 1, so only the add tile shows. With 3 shelves,
     * positions 0 to 2 are entries and position 3 is the add tile.
     */
    override fun getItemCount(): Int {
        // 末尾需要加上添加图标
        return shelves.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return viewType
    }

    /**
     * viewType here is the value returned by getItemViewType, so 1 inflates the linear row and any
     * other value inflates the grid cell. attachToRoot is false because RecyclerView attaches the
     * view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return if (viewType == 1) {
            val linearBinding = DataBindingUtil.inflate<ItemBookShelfLinearBinding>(
                LayoutInflater.from(parent.context), R.layout.item_book_shelf_linear, parent, false
            )
            ShelfLinearHolder(linearBinding)
        } else {
            val gridBinding = DataBindingUtil.inflate<ItemBookShelfGridBinding>(
                LayoutInflater.from(parent.context), R.layout.item_book_shelf_grid, parent, false
            )
            ShelfGridHolder(gridBinding)
        }
    }

    /**
     * The holder class, not the viewType field, picks the branch, so a holder is always bound with
     * the layout it was inflated with, even if viewType changed after it was created.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (holder is ShelfLinearHolder) {
            // position equals shelves.size only for the extra slot counted in getItemCount, so
            // this is the add tile, and the else branch can index shelves without going out of
            // range.
            if (position == shelves.size) {
                val binding = holder.binding

                // Every view a book or group row may have shown is hidden, since this holder may
                // last have displayed an entry; viewGroupBg is GONE, so it also gives up its
                // layout space.
                binding.tvAddBook.visibility = View.VISIBLE
                binding.tvAddTips.visibility = View.VISIBLE
                binding.tvBookName.visibility = View.INVISIBLE
                binding.tvBookStatus.visibility = View.INVISIBLE
                binding.viewHaveRead.visibility = View.INVISIBLE
                binding.tvReadStatus.visibility = View.INVISIBLE
                binding.tvRecommend.visibility = View.INVISIBLE
                binding.viewGroupBg.visibility = View.GONE
                binding.ivBookCover.visibility = View.INVISIBLE
                binding.ivBookStatus.visibility = View.INVISIBLE
                binding.ivGroupCover1.visibility = View.INVISIBLE
                binding.ivGroupCover2.visibility = View.INVISIBLE
                binding.ivGroupCover3.visibility = View.INVISIBLE
                binding.ivGroupCover4.visibility = View.INVISIBLE
                // The row drops the listener of the book or group it last showed.
                binding.root.setOnClickListener(null)

                // Clicking tvAddBook posts a new AddBookEvent on EventBus. ClickUtils.throttleClick
                // gets the same 2000 as every other click in these adapters.
                ClickUtils.throttleClick(2000, binding.tvAddBook) {
                    EventBus.getDefault().post(AddBookEvent())
                }
            } else {
                val shelf = shelves[position]
                val binding = holder.binding

                // Only these four visibilities are set before the subtype check; the rest of the
                // row is set by the LocalShelfBook or LocalShelfGroup branch below.
                binding.tvAddBook.visibility = View.INVISIBLE
                binding.tvAddTips.visibility = View.INVISIBLE
                binding.tvBookName.visibility = View.VISIBLE
                binding.tvBookStatus.visibility = View.VISIBLE

                val sIcon = binding.viewGroupBg
                val haveRead = binding.viewHaveRead
                val recommed = binding.tvRecommend
                val coverImg = binding.ivBookCover
                val status = binding.ivBookStatus
                val readStatus = binding.tvReadStatus

                if (shelf is LocalShelfBook) {
                    // 是一本书, 封面类型
                    ImageLoader.loadRounded(
                        coverImg,
                        shelf.coverImg,
                        R.mipmap.icon_cover_default_small,
                        spacing
                    )
                    binding.tvBookName.text = shelf.bookName
                    // The group background and the four group cover slots are hidden, so a holder
                    // reused from a group row shows only this book's cover.
                    sIcon.visibility = View.GONE
                    binding.ivGroupCover1.visibility = View.INVISIBLE
                    binding.ivGroupCover2.visibility = View.INVISIBLE
                    binding.ivGroupCover3.visibility = View.INVISIBLE
                    binding.ivGroupCover4.visibility = View.INVISIBLE

                    // readStatus, coverImg and status are shown again because the add tile and the
                    // group branch hide them.
                    readStatus.visibility = View.VISIBLE
                    coverImg.visibility = View.VISIBLE
                    status.visibility = View.VISIBLE

                    // Any finish value other than 1 counts as serialised, so both the text and the
                    // icon are replaced on every bind.
                    if (shelf.finish == 1) {
                        // 完结标记和状态
                        binding.tvBookStatus.text = "完结"
                        status.setImageResource(R.mipmap.icon_linear_finished)
                    } else {
                        binding.tvBookStatus.text = "连载"
                        status.setImageResource(R.mipmap.icon_linear_serialization)
                    }
                    if (shelf.recommend == 1) {
                        // 推荐标记
                        recommed.visibility = View.VISIBLE

                    } else {
                        recommed.visibility = View.INVISIBLE
                    }

                    // A haveRead of 1 shows the marker and the last chapter, so a chapterName of
                    // 第3章 gives 读到第3章; any other value shows 未读 and hides the marker.
                    if (shelf.haveRead == 1) {
                        haveRead.visibility = View.VISIBLE
                        binding.tvReadStatus.text = "读到${shelf.chapterName}"
                    } else {
                        binding.tvReadStatus.text = "未读"
                        haveRead.visibility = View.INVISIBLE
                    }
                    // The root gets a new listener on each bind, so a reused row opens the entry
                    // now at this position, not the one it showed before.
                    ClickUtils.throttleClick(2000, binding.root, LinearShelfBookClickListener(this, shelf))
                } else if (shelf is LocalShelfGroup) {
                    // 分组模式 未拼接好封面不可见
                    ClickUtils.throttleClick(2000, binding.root, LinearShelfGroupClickListener(this, shelf))

                    // status is GONE and frees its layout space, while the other single-book views
                    // stay INVISIBLE and keep theirs.
                    coverImg.visibility = View.INVISIBLE
                    status.visibility = View.GONE
                    recommed.visibility = View.INVISIBLE
                    haveRead.visibility = View.INVISIBLE
                    binding.tvReadStatus.visibility = View.INVISIBLE

                    sIcon.visibility = View.VISIBLE
                    binding.tvBookName.text = shelf.groupName
                    // tvBookStatus, which holds 完结 or 连载 for a book, holds the book count here.
                    binding.tvBookStatus.text = "共${shelf.list.size}本"

                    // All four slots are hidden before the loop, so a reused row that showed a
                    // larger group keeps none of its covers. For example, a group of 4 followed by
                    // a group of 2 leaves slots 3 and 4 hidden.
                    binding.ivGroupCover1.visibility = View.INVISIBLE
                    binding.ivGroupCover2.visibility = View.INVISIBLE
                    binding.ivGroupCover3.visibility = View.INVISIBLE
                    binding.ivGroupCover4.visibility = View.INVISIBLE

                    // Only the first four entries fill a slot, in order ivGroupCover1 to 4; later
                    // entries are skipped. For example, 6 books fill all four slots while the label reads
                    // 共6本. An empty list leaves all four slots hidden.
                    for ((i, item) in shelf.list.withIndex()) {
                        when (i) {
                            0 -> {
                                // Group slots use ImageLoader.load with 12 and the small default
                                // cover, while the single-book cover uses loadRounded with
                                // spacing.
                                ImageLoader.load(
                                    binding.ivGroupCover1,
                                    item,
                                    R.mipmap.icon_cover_default_small,
                                    12
                                )
                                binding.ivGroupCover1.visibility = View.VISIBLE
                            }
                            1 -> {
                                ImageLoader.load(
                                    binding.ivGroupCover2,
                                    item,
                                    R.mipmap.icon_cover_default_small,
                                    12
                                )
                                binding.ivGroupCover2.visibility = View.VISIBLE
                            }
                            2 -> {
                                ImageLoader.load(
                                    binding.ivGroupCover3,
                                    item,
                                    R.mipmap.icon_cover_default_small,
                                    12
                                )
                                binding.ivGroupCover3.visibility = View.VISIBLE
                            }
                            3 -> {
                                ImageLoader.load(
                                    binding.ivGroupCover4,
                                    item,
                                    R.mipmap.icon_cover_default_small,
                                    12
                                )
                                binding.ivGroupCover4.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }
        } else if (holder is ShelfGridHolder) {
            // The grid add tile gets the same reset as the linear one, except that the grid
            // branches never touch tvAddTips or tvRecommend.
            if (position == shelves.size) {
                val binding = holder.binding

                binding.tvBookName.visibility = View.INVISIBLE
                binding.viewHaveRead.visibility = View.INVISIBLE
                binding.tvReadStatus.visibility = View.INVISIBLE
                binding.ivBookStatus.visibility = View.INVISIBLE

                binding.tvAddBook.visibility = View.VISIBLE
                binding.viewGroupBg.visibility = View.GONE
                binding.ivBookCover.visibility = View.INVISIBLE
                binding.ivGroupCover1.visibility = View.INVISIBLE
                binding.ivGroupCover2.visibility = View.INVISIBLE
                binding.ivGroupCover3.visibility = View.INVISIBLE
                binding.ivGroupCover4.visibility = View.INVISIBLE
                binding.root.setOnClickListener(null)

                ClickUtils.throttleClick(2000, binding.tvAddBook) {
                    EventBus.getDefault().post(AddBookEvent())
                }
            } else {
                val shelf = shelves[position]
                val binding = holder.binding

                // tvReadStatus is visible for both subtypes in the grid: it carries the chapter or
                // 未读 for a book, and the book count for a group.
                binding.tvBookName.visibility = View.VISIBLE
                binding.tvReadStatus.visibility = View.VISIBLE
                binding.tvAddBook.visibility = View.INVISIBLE

                val bookName = binding.tvBookName
                val sIcon = binding.viewGroupBg
                val haveRead = binding.viewHaveRead
                val coverImg = binding.ivBookCover
                val status = binding.ivBookStatus
                val readStatus = binding.tvReadStatus

                // The grid cover uses the larger icon_cover_default placeholder, where the linear
                // row uses icon_cover_default_small.
                if (shelf is LocalShelfBook) {
                    status.visibility = View.VISIBLE
                    sIcon.visibility = View.GONE
                    coverImg.visibility = View.VISIBLE
                    binding.ivGroupCover1.visibility = View.INVISIBLE
                    binding.ivGroupCover2.visibility = View.INVISIBLE
                    binding.ivGroupCover3.visibility = View.INVISIBLE
                    binding.ivGroupCover4.visibility = View.INVISIBLE
                    // 是一本书, 封面类型
                    ImageLoader.loadRounded(
                        coverImg,
                        shelf.coverImg,
                        R.mipmap.icon_cover_default,
                        spacing
                    )
                    bookName.text = shelf.bookName
                    // Unlike the linear row, the grid shows the bare chapterName without the 读到
                    // prefix.
                    if (shelf.haveRead == 1) {
                        haveRead.visibility = View.VISIBLE
                        readStatus.text = "${shelf.chapterName}"
                    } else {
                        readStatus.text = "未读"
                        haveRead.visibility = View.INVISIBLE
                    }
                    // The grid shows the finished or serialised state only as an icon; no status
                    // text is set here.
                    if (shelf.finish == 1) {
                        // 完结标记和状态
                        status.setImageResource(R.mipmap.icon_grid_finished)
                    } else {
                        status.setImageResource(R.mipmap.icon_grid_serializtion)
                    }
                    ClickUtils.throttleClick(2000, binding.root, GridShelfBookClickListener(this, shelf))
                } else if (shelf is LocalShelfGroup) {
                    // The single-book views are hidden, with status GONE and coverImg INVISIBLE,
                    // and the root's listener is replaced with one for this group.
                    status.visibility = View.GONE
                    coverImg.visibility = View.INVISIBLE
                    // 分组模式 未拼接好封面不可见
                    ClickUtils.throttleClick(2000, binding.root, GridShelfGroupClickListener(this, shelf))
                    haveRead.visibility = View.INVISIBLE
                    sIcon.visibility = View.VISIBLE
                    bookName.text = shelf.groupName
                    // The book count goes into readStatus, where the linear row uses tvBookStatus;
                    // a list of 2 entries reads 共2本.
                    readStatus.text = "共${shelf.list.size}本"

                    // The slots are reset for the same reason as in the linear row, before the
                    // loop fills at most the first four of them.
                    binding.ivGroupCover1.visibility = View.INVISIBLE
                    binding.ivGroupCover2.visibility = View.INVISIBLE
                    binding.ivGroupCover3.visibility = View.INVISIBLE
                    binding.ivGroupCover4.visibility = View.INVISIBLE

                    for ((i, item) in shelf.list.withIndex()) {
                        when (i) {
                            0 -> {
                                ImageLoader.load(
                                    binding.ivGroupCover1,
                                    item,
                                    R.mipmap.icon_cover_default_small,
                                    12
                                )
                                binding.ivGroupCover1.visibility = View.VISIBLE
                            }
                            1 -> {
                                ImageLoader.load(
                                    binding.ivGroupCover2,
                                    item,
                                    R.mipmap.icon_cover_default_small,
                                    12
                                )
                                binding.ivGroupCover2.visibility = View.VISIBLE
                            }
                            2 -> {
                                ImageLoader.load(
                                    binding.ivGroupCover3,
                                    item,
                                    R.mipmap.icon_cover_default_small,
                                    12
                                )
                                binding.ivGroupCover3.visibility = View.VISIBLE
                            }
                            3 -> {
                                ImageLoader.load(
                                    binding.ivGroupCover4,
                                    item,
                                    R.mipmap.icon_cover_default_small,
                                    12
                                )
                                binding.ivGroupCover4.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Holds the linear row binding; the is check on this class in onBindViewHolder selects the
     * linear branch.
     */
    inner class ShelfLinearHolder(
        val binding: ItemBookShelfLinearBinding,
    ) : ViewHolder(binding.root)

    /**
     * Grid counterpart of ShelfLinearHolder, matched by the second is check in onBindViewHolder.
     */
    inner class ShelfGridHolder(
        val binding: ItemBookShelfGridBinding
    ) : ViewHolder(binding.root)
}
