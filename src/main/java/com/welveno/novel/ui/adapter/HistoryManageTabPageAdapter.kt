/*
 * Pages a tab view with one HistoryManageFragment per title. The title list sets the page count
 * and the labels, and each fragment is built from its page index.
 */
package com.welveno.novel.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.welveno.novel.ui.base.FragmentLazyPagerAdapter
import com.welveno.novel.ui.fragment.HistoryManageFragment

class HistoryManageTabPageAdapter(
    fm: FragmentManager,
    private val mTitles: List<String>
) : FragmentLazyPagerAdapter(fm) {

    override fun getCount(): Int {
        return mTitles.size
    }

    override fun getItem(position: Int): Fragment {
        return HistoryManageFragment.newInstance(position)
    }

    override fun getPageTitle(position: Int): CharSequence {
        return mTitles[position]
    }
}
