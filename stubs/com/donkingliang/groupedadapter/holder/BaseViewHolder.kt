// Stands in for GroupedRecyclerViewAdapter's view holder (com.github.donkingliang:GroupedRecyclerViewAdapter, not
// served by a registry), with the member the app calls under its obfuscated name: a(id, text) sets a TextView's text.
package com.donkingliang.groupedadapter.holder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun a(id: Int, text: CharSequence?) {
        itemView.findViewById<TextView>(id)?.text = text
    }
}
