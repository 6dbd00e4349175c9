/*
 * Maps tab positions to fragments for a history pager, taking the page count and labels from the
 * given title list.
 */
package com.welveno.novel.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.welveno.novel.ui.base.FragmentLazyPagerAdapter
import com.welveno.novel.ui.fragment.ReadHistoryFragment
import com.welveno.novel.ui.fragment.ShelfHistoryFragment

class HistoryTabPageAdapter(
    fm: FragmentManager,
    val mTitles: List<String>
) : FragmentLazyPagerAdapter(fm) {
    override fun getCount(): Int {
        return mTitles.size
    }

    override fun getItem(position: Int): Fragment {
        // Position 0 builds a ReadHistoryFragment and 1 a ShelfHistoryFragment; with three titles,
        // the third tab would get a blank Fragment.
        return when (position) {
            0 -> ReadHistoryFragment.newInstance(position)
            1 -> ShelfHistoryFragment.newInstance(position)
            else -> Fragment()
        }
    }

    override fun getPageTitle(position: Int): CharSequence {
        return mTitles[position]
    }
}
