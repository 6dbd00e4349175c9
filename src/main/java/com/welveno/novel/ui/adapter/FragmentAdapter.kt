/*
 * Feeds ViewPager2 fragments that are created up front, each with a stable id the caller chooses.
 * addFragment appends the fragment to the list whatever position it is given, so calls must come
 * in order 0, 1, 2 for ids to line up with fragments.
 */
package com.welveno.novel.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.welveno.novel.ui.base.BaseFragment

class FragmentAdapter(val activity: FragmentActivity) : FragmentStateAdapter(activity) {
    private val fragments = ArrayList<Fragment>()
    private val itemIds = HashMap<Int, Long>()

    fun addFragment(fragment: BaseFragment<*>, position: Int, itemId: Long) {
        itemIds[position] = itemId
        fragments.add(fragment)
    }


    override fun containsItem(itemId: Long): Boolean {
        return itemIds.containsValue(itemId)
    }

    override fun getItemId(position: Int): Long {
        // Throws if no id was registered for this position.
        return itemIds[position]!!
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }
}
