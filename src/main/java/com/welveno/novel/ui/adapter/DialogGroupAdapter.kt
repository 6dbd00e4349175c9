/*
 * Lists bookshelf groups in a dialog, where groupNetID picks the kind of row: -1 is a
 * move-to-group action, -2 is an add-group action, and any other value is a real group. Binding
 * picks the text color and icon from that id. A throttled row tap goes to the matching
 * GroupActionListener callback, so a caller adds the action rows as BookShelfGroup entries that
 * carry those ids. Nothing is called when listener is null.
 */
package com.welveno.novel.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import click.ClickUtils
import com.welveno.novel.databinding.DialogGroupItemBinding
import com.czxsxkkykj.xkkykjczxs.R
import com.ralteto.booklib.db.BookShelfGroup

class DialogGroupAdapter( val context: Context, val groups: ArrayList<BookShelfGroup>,) : RecyclerView.Adapter<DialogGroupAdapter.DialogGroupHolder>() {
    interface GroupActionListener{
        fun onAddGroup()
        fun onMoveGroup()
        fun onGroupClick(id: Int, name: String)
    }
    var listener: GroupActionListener? = null
    /**
     * Resolved on the first bind rather than at construction, then reused for every row.
     */
    private val groupNameColor by lazy { ContextCompat.getColor(context, R.color.dialog_group_name) }
    private val optionColor by lazy { ContextCompat.getColor(context, R.color.dialog_group_option) }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DialogGroupHolder {
        return DialogGroupHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.dialog_group_item,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return groups.size
    }

    override fun onBindViewHolder(holder: DialogGroupHolder, position: Int) {
        val group = groups[position]
        holder.binding.tvGroupName.text = group.groupName
        // Every branch sets both color and icon, because a recycled holder keeps whatever the last
        // bound row set.
        if (group.groupNetID == -1) {
            holder.binding.tvGroupName.setTextColor(optionColor)
            holder.binding.ivGroupIcon.setImageResource(R.mipmap.icon_move_group)
        } else if (group.groupNetID == -2) {
            holder.binding.tvGroupName.setTextColor(optionColor)
            holder.binding.ivGroupIcon.setImageResource(R.mipmap.icon_add_group)
        } else {
            holder.binding.tvGroupName.setTextColor(groupNameColor)
            holder.binding.ivGroupIcon.setImageResource(R.mipmap.icon_group)
        }
        // Taps within 2000 ms are dropped; a real group row passes its own id and name to the
        // group callback.
        ClickUtils.throttleClick(2000L, holder.binding.root) {
            // Uses the same -1 and -2 ids as the styling above, so changing one without the other
            // gives a row that looks like one kind but acts as another.
            when (group.groupNetID) {
                -1 -> listener?.onMoveGroup()
                -2 -> listener?.onAddGroup()
                else -> listener?.onGroupClick(group.groupNetID, group.groupName)
            }
        }
    }
    inner class DialogGroupHolder(val binding:DialogGroupItemBinding): RecyclerView.ViewHolder(binding.root)
}
