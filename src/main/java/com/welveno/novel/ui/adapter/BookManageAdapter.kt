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
 * Lists the shelf entries followed by one trailing add-book cell. Selection is tracked in
 * selectedShelves, not in the shelf objects, so bind reads it back for each row.
 */
class BookManageAdapter(
    context: BookManageActivity,
    val shelves: ArrayList<LocalShelf>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val context: Context = context

    /**
     * 1 selects the linear layout and any other value the grid layout. All rows share one type, so
     * a change only shows once holders are recreated.
     */
    var viewType = 1

    var spanCount = 0
    var listener: ItemActionListener? = null
    /**
     * 61dp converted with the system display metrics and truncated, e.g. density 3.0 gives 183 px.
     */
    private val coverWidth by lazy {
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 61f, Resources.getSystem().displayMetrics).toInt()
    }
    /**
     * Membership uses LocalShelf equality. Rows only read it while binding, so changing it from
     * outside needs a rebind to show.
     */
    val selectedShelves by lazy { ArrayList<LocalShelf>() }
    // 缓存颜色避免重复解析
    private val readingTextColor by lazy { Color.parseColor("#191B26") }
    private val unreadTextColor by lazy { Color.parseColor("#929BA6") }

    interface ItemActionListener {
        fun onEditModeChanged()
        fun onAddBookClick()
    }

    /**
     * Every position, including the add-book cell, reports the same type, so the same holder can
     * come back as a book, a group or the add cell.
     */
    override fun getItemViewType(position: Int): Int {
        return viewType
    }

    override fun getItemCount(): Int {
        // One extra slot for the add-book entry, so an empty shelf list still shows one cell.
        return shelves.size + 1
    }

    /**
     * Holders are recycled across books, groups and the add cell. Each branch must set the
     * visibility of every view another branch changes, or state from the last use stays visible.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val localShelves = shelves

        if (holder is ManageLinearHolder) {
            // Checked before indexing. Position shelves.size is the add cell and would be out of
            // range for shelves.
            if (position == localShelves.size) {
                holder.binding.run {
                    // 末尾的添加书籍入口
                    a.visibility = View.VISIBLE
                    j.visibility = View.VISIBLE
                    k.visibility = View.INVISIBLE
                    l.visibility = View.INVISIBLE
                    m.visibility = View.INVISIBLE
                    d.visibility = View.INVISIBLE
                    e.visibility = View.INVISIBLE
                    c.visibility = View.INVISIBLE
                    i.visibility = View.GONE
                }
                // The click handler is attached again on each bind. The 2000 ms throttle keeps a
                // double tap from opening the add flow twice.
                ClickUtils.throttleClick(2000, holder.binding.a, {
                    listener?.onAddBookClick()
                })
            } else {
                val shelf = localShelves[position]
                holder.binding.run {
                    // 显示书籍，更新可见性
                    a.visibility = View.INVISIBLE
                    j.visibility = View.INVISIBLE
                    k.visibility = View.VISIBLE
                    l.visibility = View.VISIBLE
                    m.visibility = View.VISIBLE
                    d.visibility = View.VISIBLE
                    e.visibility = View.VISIBLE
                    c.visibility = View.VISIBLE
                }

                if (shelf is LocalShelfBook) {
                    val localShelf = shelf
                    val binding = holder.binding

                    binding.i.visibility = View.GONE
                    // The count label and the thumbnails are a group's.
                    binding.l.visibility = View.INVISIBLE
                    binding.g.visibility = View.INVISIBLE
                    binding.h.visibility = View.INVISIBLE
                    binding.b.visibility = View.INVISIBLE
                    binding.f.visibility = View.INVISIBLE
                    // The selection mark is rebuilt from selectedShelves, because the recycled
                    // view may carry the state of another book.
                    binding.d.isSelected = selectedShelves.contains(localShelf)

                    // 使用节流点击避免快速点击
                    ClickUtils.throttleClick(500, binding.d, { toggleSelectLinear(shelf, holder) })

                    // Only 1 counts as finished. Any other value shows the serialization icon.
                    if (localShelf.getFinish() == 1) {
                        binding.e.setImageResource(R.mipmap.icon_linear_finished)
                    } else {
                        binding.e.setImageResource(R.mipmap.icon_linear_serialization)
                    }

                    // 使用ImageLoader加载封面
                    ImageLoader.loadCover(
                        binding.c,
                        localShelf.getCoverImg(),
                        coverWidth,
                        R.mipmap.icon_cover_default_small
                    )

                    binding.k.text = localShelf.getBookName()
                    // Only 1 counts as read and shows the chapter name. Any other value shows the
                    // unread label.
                    if (localShelf.getHaveRead() == 1) {
                        binding.m.text = localShelf.getChapterName().toString()
                    } else {
                        binding.m.text = "未读"
                    }
                } else if (shelf is LocalShelfGroup) {
                    val localGroup = shelf
                    val binding = holder.binding

                    // 分组UI更新
                    binding.d.visibility = View.GONE
                    binding.c.visibility = View.INVISIBLE
                    binding.e.visibility = View.GONE
                    binding.m.visibility = View.INVISIBLE
                    binding.i.visibility = View.VISIBLE
                    binding.k.text = localGroup.getGroupName()
                    // Count label from the group size, e.g. 3 books gives "共3本".
                    binding.l.text = "共" + localGroup.getList().size + "本"

                    // 重置所有图片为不可见
                    binding.g.visibility = View.INVISIBLE
                    binding.h.visibility = View.INVISIBLE
                    binding.b.visibility = View.INVISIBLE
                    binding.f.visibility = View.INVISIBLE

                    // 加载前4张封面
                    val covers = localGroup.getList()
                    // Only indices 0 to 3 match a branch. Later books are counted in the label but
                    // get no cover, and an empty group shows none.
                    for (i in covers.indices) {
                        when (i) {
                            0 -> {
                                ImageLoader.loadRounded(
                                    binding.g,
                                    covers[0],
                                    R.mipmap.icon_cover_default_small,
                                    12
                                )
                                binding.g.visibility = View.VISIBLE
                            }
                            1 -> {
                                ImageLoader.loadRounded(
                                    binding.h,
                                    covers[1],
                                    R.mipmap.icon_cover_default_small,
                                    12
                                )
                                binding.h.visibility = View.VISIBLE
                            }
                            2 -> {
                                ImageLoader.loadRounded(
                                    binding.b,
                                    covers[2],
                                    R.mipmap.icon_cover_default_small,
                                    12
                                )
                                binding.b.visibility = View.VISIBLE
                            }
                            3 -> {
                                ImageLoader.loadRounded(
                                    binding.f,
                                    covers[3],
                                    R.mipmap.icon_cover_default_small,
                                    12
                                )
                                binding.f.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }
        } else if (holder is ManageGridHolder) {
            if (position == localShelves.size) {
                holder.binding.run {
                    j.visibility = View.INVISIBLE
                    k.visibility = View.INVISIBLE
                    e.visibility = View.INVISIBLE
                    a.visibility = View.VISIBLE
                    d.visibility = View.INVISIBLE
                    c.visibility = View.INVISIBLE
                    i.visibility = View.GONE
                }
                ClickUtils.throttleClick(2000, holder.binding.a, {
                    listener?.onAddBookClick()
                })
            } else {
                val shelf = localShelves[position]
                holder.binding.run {
                    // 显示书籍
                    j.visibility = View.VISIBLE
                    k.visibility = View.VISIBLE
                    a.visibility = View.INVISIBLE
                    e.visibility = View.VISIBLE
                    d.visibility = View.VISIBLE
                    c.visibility = View.VISIBLE
                    // Unlike the linear layout, the grid shows i for books as well and only sets
                    // it GONE for the add cell.
                    i.visibility = View.INVISIBLE
                }

                if (shelf is LocalShelfBook) {
                    val localShelf = shelf
                    val binding = holder.binding

                    binding.d.isSelected = selectedShelves.contains(localShelf)
                    binding.g.visibility = View.INVISIBLE
                    binding.h.visibility = View.INVISIBLE
                    binding.b.visibility = View.INVISIBLE
                    binding.f.visibility = View.INVISIBLE

                    // 使用节流点击
                    ClickUtils.throttleClick(500, binding.d, { toggleSelectGrid(shelf, holder) })

                    if (localShelf.getFinish() == 1) {
                        binding.e.setImageResource(R.mipmap.icon_grid_finished)
                    } else {
                        binding.e.setImageResource(R.mipmap.icon_grid_serializtion)
                    }

                    // 使用ImageLoader加载封面
                    ImageLoader.loadCover(
                        binding.c,
                        localShelf.getCoverImg(),
                        coverWidth,
                        R.mipmap.icon_cover_default
                    )

                    binding.j.text = localShelf.getBookName()
                    // Read state only changes the label text and color here. The chapter name is
                    // not shown in the grid.
                    if (localShelf.getHaveRead() == 1) {
                        binding.k.setTextColor(readingTextColor)
                        binding.k.text = "继续阅读>"
                    } else {
                        binding.k.setTextColor(unreadTextColor)
                        binding.k.text = "未读"
                    }
                } else if (shelf is LocalShelfGroup) {
                    val localGroup = shelf
                    val binding = holder.binding

                    // Grid分组UI更新
                    binding.d.visibility = View.GONE
                    binding.e.visibility = View.GONE
                    binding.c.visibility = View.INVISIBLE
                    binding.i.visibility = View.VISIBLE
                    binding.j.text = localGroup.getGroupName()
                    binding.k.text = "共" + localGroup.getList().size + "本"

                    // 重置所有图片
                    binding.g.visibility = View.INVISIBLE
                    binding.h.visibility = View.INVISIBLE
                    binding.b.visibility = View.INVISIBLE
                    binding.f.visibility = View.INVISIBLE

                    // 加载前4张封面
                    val covers = localGroup.getList()
                    for (i in covers.indices) {
                        when (i) {
                            0 -> {
                                ImageLoader.loadRounded(
                                    binding.g,
                                    covers[0],
                                    R.mipmap.icon_cover_default_small,
                                    12
                                )
                                binding.g.visibility = View.VISIBLE
                            }
                            1 -> {
                                ImageLoader.loadRounded(
                                    binding.h,
                                    covers[1],
                                    R.mipmap.icon_cover_default_small,
                                    12
                                )
                                binding.h.visibility = View.VISIBLE
                            }
                            2 -> {
                                ImageLoader.loadRounded(
                                    binding.b,
                                    covers[2],
                                    R.mipmap.icon_cover_default_small,
                                    12
                                )
                                binding.b.visibility = View.VISIBLE
                            }
                            3 -> {
                                ImageLoader.loadRounded(
                                    binding.f,
                                    covers[3],
                                    R.mipmap.icon_cover_default_small,
                                    12
                                )
                                binding.f.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Matches getItemViewType: 1 gives the linear binding, anything else the grid one.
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

    inner class ManageLinearHolder(val binding: ItemBookManageLinearBinding) : RecyclerView.ViewHolder(binding.root)

    inner class ManageGridHolder(val binding: ItemBookManageGridBinding) : RecyclerView.ViewHolder(binding.root)

    fun clearSelection() {
        selectedShelves.clear()
        /**
         * A full refresh is needed because each row's mark is read from selectedShelves only
         * during bind.
         */
        notifyDataSetChanged()
    }

    // 切换书籍的选中状态
    private fun toggleSelectGrid(
        localShelf: LocalShelf,
        viewHolder: ManageGridHolder
    ) {
        // Passes the view's current mark, not list membership, so the toggle flips whatever the
        // row shows right now.
        handleSelection(
            localShelf, viewHolder.binding.d.isSelected
        ) { viewHolder.binding.d.isSelected = it }
    }

    private fun toggleSelectLinear(
        localShelf: LocalShelf,
        viewHolder: ManageLinearHolder
    ) {
        handleSelection(
            localShelf, viewHolder.binding.d.isSelected
        ) { viewHolder.binding.d.isSelected = it }
    }

    // 更新选中列表并通知监听器
    private fun handleSelection(
        localShelf: LocalShelf,
        selected: Boolean,
        isSelectedFunc: (Boolean) -> Unit
    ) {
        // The view is updated before the list. add does not check for duplicates, so the view
        // state and the list must stay in step.
        if (selected) {
            // 取消选择
            isSelectedFunc(false)
            selectedShelves.remove(localShelf)
        } else {
            // 选择
            isSelectedFunc(true)
            selectedShelves.add(localShelf)
        }
        // Called on both select and deselect, so the listener sees every change in the selection.
        listener?.onEditModeChanged()
    }
}
