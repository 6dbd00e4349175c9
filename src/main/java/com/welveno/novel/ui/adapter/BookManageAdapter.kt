/*
 * Drives a RecyclerView on the book-management screen: it shows every LocalShelf entry (a single
 * book or a named group), followed by one extra cell that asks to add a book. The `viewType` field
 * picks one layout, linear or grid, for all rows at once, and onCreateViewHolder creates the
 * matching holder. onBindViewHolder then shows or hides each view to suit the add cell, a book or
 * a group. Tapping a book's select icon goes through handleSelection, which updates
 * `selectedShelves` and then tells the listener. clearSelection empties that list and rebinds
 * every row.
 */
package com.welveno.novel.ui.adapter

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import click.ClickUtils
import com.welveno.novel.databinding.ItemBookManageGridBinding
import com.welveno.novel.databinding.ItemBookManageLinearBinding
import com.welveno.novel.ui.activity.BookManageActivity
import com.czxsxkkykj.xkkykjczxs.R
import com.ralteto.booklib.bean.LocalShelf
import com.ralteto.booklib.bean.LocalShelfBook
import com.ralteto.booklib.bean.LocalShelfGroup
import image.ImageLoader
import java.util.ArrayList

/**
 * The activity is taken as the constructor context, but it is kept only as a plain Context;
 * `shelves` is read by index on every bind, so the caller must notify the adapter after changing
 * it.
 */
class BookManageAdapter(
    context: BookManageActivity,
    val shelves: ArrayList<LocalShelf>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val context: Context = context

    /**
     * Read for every position: 1 selects the linear holder and item layout, and any other value
     * selects the grid. After changing it, the adapter must be notified so RecyclerView rebinds
     * rows with holders of the new type.
     */
    var viewType = 1

    var spanCount = 0
    /**
     * Every callback goes through a null-safe call, so with no listener set, taps still change the
     * selection but nobody hears about it.
     */
    var listener: ItemActionListener? = null
    /**
     * Converts 61 dp to pixels with the system display metrics rather than the context's
     * resources; at a density of 3.0 this is 183 px. The value is computed on first use and passed
     * to loadCover by both layouts.
     */
    private val coverWidth by lazy {
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 61f, Resources.getSystem().displayMetrics).toInt()
    }
    /**
     * Holds only books, because the select icon is hidden for groups. contains and remove depend
     * on LocalShelf equality, and add never checks membership, so it stays free of duplicates only
     * while the icon state and this list agree.
     */
    val selectedShelves by lazy { ArrayList<LocalShelf>() }
    // 缓存颜色避免重复解析
    private val readingTextColor by lazy { Color.parseColor("#191B26") }
    /**
     * Only the grid layout applies these two colors to tvReadChapter; the linear layout never sets
     * that view's text color.
     */
    private val unreadTextColor by lazy { Color.parseColor("#929BA6") }

    /**
     * onEditModeChanged fires after every toggle, whether a book was selected or deselected.
     * onAddBookClick comes only from the trailing add cell.
     */
    interface ItemActionListener {
        fun onEditModeChanged()
        fun onAddBookClick()
    }

    /**
     * Every position returns the same type, so the add cell shares a holder class with books and
     * groups and differs from them only by view visibility.
     */
    override fun getItemViewType(position: Int): Int {
        return viewType
    }

    /**
     * The extra item is the add cell at index shelves.size, so an empty shelf list still shows one
     * cell; for 5 shelves the count is 6.
     */
    override fun getItemCount(): Int {
        return shelves.size + 1
    }

    /**
     * Holders are recycled among the add cell, books and groups, so each branch resets the
     * visibility of the views it uses. Skipping a reset would leave a previous row's views
     * showing. The holder class picks the layout, position == size picks the add cell, and the
     * entry's runtime type picks the book or group branch.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val localShelves = shelves

        if (holder is ManageLinearHolder) {
            // Only the last position can equal the list size, because getItemCount adds exactly
            // one.
            if (position == localShelves.size) {
                holder.binding.run {
                    // 末尾的添加书籍入口
                    tvAddBook.visibility = View.VISIBLE
                    tvAddTips.visibility = View.VISIBLE
                    tvBookName.visibility = View.INVISIBLE
                    tvBookCount.visibility = View.INVISIBLE
                    tvReadChapter.visibility = View.INVISIBLE
                    ivBookSelect.visibility = View.INVISIBLE
                    ivBookStatus.visibility = View.INVISIBLE
                    ivBookCover.visibility = View.INVISIBLE
                    viewGroupBg.visibility = View.GONE
                }
                // The handler is attached again on each bind of this cell, with an interval
                // argument of 2000, compared with 500 for the select icons.
                ClickUtils.throttleClick(2000, holder.binding.tvAddBook, {
                    listener?.onAddBookClick()
                })
            } else {
                val shelf = localShelves[position]
                holder.binding.run {
                    // 显示书籍，更新可见性
                    tvAddBook.visibility = View.INVISIBLE
                    tvAddTips.visibility = View.INVISIBLE
                    tvBookName.visibility = View.VISIBLE
                    tvBookCount.visibility = View.VISIBLE
                    tvReadChapter.visibility = View.VISIBLE
                    ivBookSelect.visibility = View.VISIBLE
                    ivBookStatus.visibility = View.VISIBLE
                    ivBookCover.visibility = View.VISIBLE
                }

                if (shelf is LocalShelfBook) {
                    val localShelf = shelf
                    val binding = holder.binding

                    // Books hide the group background completely (GONE) in the linear layout,
                    // while groups set it VISIBLE.
                    binding.viewGroupBg.visibility = View.GONE
                    // The count label and the thumbnails are a group's.
                    binding.tvBookCount.visibility = View.INVISIBLE
                    binding.ivGroupCover1.visibility = View.INVISIBLE
                    binding.ivGroupCover2.visibility = View.INVISIBLE
                    binding.ivGroupCover3.visibility = View.INVISIBLE
                    binding.ivGroupCover4.visibility = View.INVISIBLE
                    // Restores the check state from selectedShelves, because a recycled holder may
                    // still carry the state of another book.
                    binding.ivBookSelect.isSelected = selectedShelves.contains(localShelf)

                    // 使用节流点击避免快速点击
                    ClickUtils.throttleClick(500, binding.ivBookSelect, { toggleSelectLinear(shelf, holder) })

                    // Only the value 1 shows the finished icon; any other value, including 0,
                    // shows the serialization icon.
                    if (localShelf.getFinish() == 1) {
                        binding.ivBookStatus.setImageResource(R.mipmap.icon_linear_finished)
                    } else {
                        binding.ivBookStatus.setImageResource(R.mipmap.icon_linear_serialization)
                    }

                    // 使用ImageLoader加载封面
                    ImageLoader.loadCover(
                        binding.ivBookCover,
                        localShelf.getCoverImg(),
                        coverWidth,
                        R.mipmap.icon_cover_default_small
                    )

                    binding.tvBookName.text = localShelf.getBookName()
                    // With getHaveRead() == 1, the linear row shows the chapter name; any other
                    // value shows the fixed unread label.
                    if (localShelf.getHaveRead() == 1) {
                        binding.tvReadChapter.text = localShelf.getChapterName().toString()
                    } else {
                        binding.tvReadChapter.text = "未读"
                    }
                } else if (shelf is LocalShelfGroup) {
                    // Groups hide the select icon with GONE, so they can never enter
                    // selectedShelves.
                    val localGroup = shelf
                    val binding = holder.binding

                    // 分组UI更新
                    binding.ivBookSelect.visibility = View.GONE
                    binding.ivBookCover.visibility = View.INVISIBLE
                    binding.ivBookStatus.visibility = View.GONE
                    binding.tvReadChapter.visibility = View.INVISIBLE
                    binding.viewGroupBg.visibility = View.VISIBLE
                    binding.tvBookName.text = localGroup.getGroupName()
                    // Shows the size of the group's list; for example, a group of 7 entries reads
                    // "共7本".
                    binding.tvBookCount.text = "共" + localGroup.getList().size + "本"

                    // 重置所有图片为不可见
                    binding.ivGroupCover1.visibility = View.INVISIBLE
                    binding.ivGroupCover2.visibility = View.INVISIBLE
                    binding.ivGroupCover3.visibility = View.INVISIBLE
                    binding.ivGroupCover4.visibility = View.INVISIBLE

                    // 加载前4张封面
                    val covers = localGroup.getList()
                    // Iterates over every index, but the when handles only 0 to 3. A group of 6
                    // entries fills four thumbnails, and indices 4 and 5 match no branch. With
                    // fewer than four entries, the remaining thumbnails stay INVISIBLE from the
                    // reset above. Each list entry is passed as the image source.
                    for (i in covers.indices) {
                        when (i) {
                            0 -> {
                                ImageLoader.loadRounded(
                                    binding.ivGroupCover1,
                                    covers[0],
                                    R.mipmap.icon_cover_default_small,
                                    12
                                )
                                binding.ivGroupCover1.visibility = View.VISIBLE
                            }
                            1 -> {
                                ImageLoader.loadRounded(
                                    binding.ivGroupCover2,
                                    covers[1],
                                    R.mipmap.icon_cover_default_small,
                                    12
                                )
                                binding.ivGroupCover2.visibility = View.VISIBLE
                            }
                            2 -> {
                                ImageLoader.loadRounded(
                                    binding.ivGroupCover3,
                                    covers[2],
                                    R.mipmap.icon_cover_default_small,
                                    12
                                )
                                binding.ivGroupCover3.visibility = View.VISIBLE
                            }
                            3 -> {
                                ImageLoader.loadRounded(
                                    binding.ivGroupCover4,
                                    covers[3],
                                    R.mipmap.icon_cover_default_small,
                                    12
                                )
                                binding.ivGroupCover4.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }
        } else if (holder is ManageGridHolder) {
            // In the grid add cell, the group thumbnails are not touched, unlike in the book and
            // group branches below.
            if (position == localShelves.size) {
                holder.binding.run {
                    tvBookName.visibility = View.INVISIBLE
                    tvReadChapter.visibility = View.INVISIBLE
                    ivBookStatus.visibility = View.INVISIBLE
                    tvAddBook.visibility = View.VISIBLE
                    ivBookSelect.visibility = View.INVISIBLE
                    ivBookCover.visibility = View.INVISIBLE
                    viewGroupBg.visibility = View.GONE
                }
                ClickUtils.throttleClick(2000, holder.binding.tvAddBook, {
                    listener?.onAddBookClick()
                })
            } else {
                // The grid book branch sets the same core views VISIBLE as the linear one, but it
                // has no tvAddTips or tvBookCount to manage.
                val shelf = localShelves[position]
                holder.binding.run {
                    // 显示书籍
                    tvBookName.visibility = View.VISIBLE
                    tvReadChapter.visibility = View.VISIBLE
                    tvAddBook.visibility = View.INVISIBLE
                    ivBookStatus.visibility = View.VISIBLE
                    ivBookSelect.visibility = View.VISIBLE
                    ivBookCover.visibility = View.VISIBLE
                    // Unlike the linear layout, the grid keeps viewGroupBg's space for books as
                    // well and only sets it GONE for the add cell.
                    viewGroupBg.visibility = View.INVISIBLE
                }

                if (shelf is LocalShelfBook) {
                    val localShelf = shelf
                    val binding = holder.binding

                    // Same restore as in the linear layout: the icon reflects list membership, not
                    // whatever the recycled view last held.
                    binding.ivBookSelect.isSelected = selectedShelves.contains(localShelf)
                    binding.ivGroupCover1.visibility = View.INVISIBLE
                    binding.ivGroupCover2.visibility = View.INVISIBLE
                    binding.ivGroupCover3.visibility = View.INVISIBLE
                    binding.ivGroupCover4.visibility = View.INVISIBLE

                    // 使用节流点击
                    ClickUtils.throttleClick(500, binding.ivBookSelect, { toggleSelectGrid(shelf, holder) })

                    // Same rule as in the linear layout, 1 for finished, but with the grid's own
                    // pair of icons.
                    if (localShelf.getFinish() == 1) {
                        binding.ivBookStatus.setImageResource(R.mipmap.icon_grid_finished)
                    } else {
                        binding.ivBookStatus.setImageResource(R.mipmap.icon_grid_serializtion)
                    }

                    // 使用ImageLoader加载封面
                    ImageLoader.loadCover(
                        binding.ivBookCover,
                        localShelf.getCoverImg(),
                        coverWidth,
                        R.mipmap.icon_cover_default
                    )

                    binding.tvBookName.text = localShelf.getBookName()
                    // Unlike the linear row, the grid never shows the chapter name. A read book
                    // gets a fixed prompt in the darker color, and an unread one gets the grey
                    // label.
                    if (localShelf.getHaveRead() == 1) {
                        binding.tvReadChapter.setTextColor(readingTextColor)
                        binding.tvReadChapter.text = "继续阅读>"
                    } else {
                        binding.tvReadChapter.setTextColor(unreadTextColor)
                        binding.tvReadChapter.text = "未读"
                    }
                } else if (shelf is LocalShelfGroup) {
                    // The grid has no separate count view in use, so a group's book count is
                    // written into tvReadChapter; its text color is left as the last bind set it.
                    val localGroup = shelf
                    val binding = holder.binding

                    // Grid分组UI更新
                    binding.ivBookSelect.visibility = View.GONE
                    binding.ivBookStatus.visibility = View.GONE
                    binding.ivBookCover.visibility = View.INVISIBLE
                    binding.viewGroupBg.visibility = View.VISIBLE
                    binding.tvBookName.text = localGroup.getGroupName()
                    // For a group of 3 entries, this shows "共3本" where a book would show its
                    // reading state.
                    binding.tvReadChapter.text = "共" + localGroup.getList().size + "本"

                    // 重置所有图片
                    binding.ivGroupCover1.visibility = View.INVISIBLE
                    binding.ivGroupCover2.visibility = View.INVISIBLE
                    binding.ivGroupCover3.visibility = View.INVISIBLE
                    binding.ivGroupCover4.visibility = View.INVISIBLE

                    // 加载前4张封面
                    val covers = localGroup.getList()
                    for (i in covers.indices) {
                        when (i) {
                            0 -> {
                                ImageLoader.loadRounded(
                                    binding.ivGroupCover1,
                                    covers[0],
                                    R.mipmap.icon_cover_default_small,
                                    12
                                )
                                binding.ivGroupCover1.visibility = View.VISIBLE
                            }
                            1 -> {
                                ImageLoader.loadRounded(
                                    binding.ivGroupCover2,
                                    covers[1],
                                    R.mipmap.icon_cover_default_small,
                                    12
                                )
                                binding.ivGroupCover2.visibility = View.VISIBLE
                            }
                            2 -> {
                                ImageLoader.loadRounded(
                                    binding.ivGroupCover3,
                                    covers[2],
                                    R.mipmap.icon_cover_default_small,
                                    12
                                )
                                binding.ivGroupCover3.visibility = View.VISIBLE
                            }
                            3 -> {
                                ImageLoader.loadRounded(
                                    binding.ivGroupCover4,
                                    covers[3],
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
     * The viewType argument is the value that getItemViewType returned, so 1 inflates the linear
     * item and anything else inflates the grid item. The attach argument is false because
     * RecyclerView adds the view to the parent itself.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            val binding = DataBindingUtil.inflate<ItemBookManageLinearBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_book_manage_linear, parent, false
            )
            ManageLinearHolder(binding)
        } else {
            val binding = DataBindingUtil.inflate<ItemBookManageGridBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_book_manage_grid, parent, false
            )
            ManageGridHolder(binding)
        }
    }

    /**
     * Keeps the generated binding so that bind code reaches each view as a field instead of
     * looking it up.
     */
    inner class ManageLinearHolder(val binding: ItemBookManageLinearBinding) : RecyclerView.ViewHolder(binding.root)

    inner class ManageGridHolder(val binding: ItemBookManageGridBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Rebinds every row so that each select icon picks up the now-empty list; unlike a single
     * toggle, it does not call onEditModeChanged.
     */
    fun clearSelection() {
        selectedShelves.clear()
        notifyDataSetChanged()
    }

    // 切换书籍的选中状态
    private fun toggleSelectGrid(
        localShelf: LocalShelf,
        viewHolder: ManageGridHolder
    ) {
        // The direction comes from the icon's current isSelected, not from membership in
        // selectedShelves. The lambda writes the new state back to this holder's icon.
        handleSelection(
            localShelf, viewHolder.binding.ivBookSelect.isSelected
        ) { viewHolder.binding.ivBookSelect.isSelected = it }
    }

    /**
     * The same as toggleSelectGrid, for the linear holder's select icon.
     */
    private fun toggleSelectLinear(
        localShelf: LocalShelf,
        viewHolder: ManageLinearHolder
    ) {
        handleSelection(
            localShelf, viewHolder.binding.ivBookSelect.isSelected
        ) { viewHolder.binding.ivBookSelect.isSelected = it }
    }

    // 更新选中列表并通知监听器
    private fun handleSelection(
        localShelf: LocalShelf,
        selected: Boolean,
        isSelectedFunc: (Boolean) -> Unit
    ) {
        // A selected icon is cleared and the entry is removed (only its first occurrence); an
        // unselected icon is set and the entry is added.
        if (selected) {
            // 取消选择
            isSelectedFunc(false)
            selectedShelves.remove(localShelf)
        } else {
            // 选择
            isSelectedFunc(true)
            selectedShelves.add(localShelf)
        }
        // Called after the list is updated, so the listener sees the new contents of
        // selectedShelves for both adds and removes.
        listener?.onEditModeChanged()
    }
}
