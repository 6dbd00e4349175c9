/*
 * Feeds a pager with one page per IndexCategoryData. Each page is a new CategoryPageFragment whose
 * arguments carry that category's subCategories under the key category_data, and the tab title is
 * its category_name.
 */
package com.welveno.novel.ui.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.welveno.novel.bean.IndexCategoryData
import com.welveno.novel.bean.SubCategories
import com.welveno.novel.ui.base.FragmentLazyPagerAdapter
import com.welveno.novel.ui.fragment.CategoryPageFragment
import java.util.ArrayList

class CategoryTabPageAdapter(
    manager: FragmentManager,
    list: MutableList<IndexCategoryData>
) : FragmentLazyPagerAdapter(manager) {
    private val indexCategories: MutableList<IndexCategoryData>     // 分类列表

    init {
        indexCategories = list
    }

    override fun getCount(): Int {
        return indexCategories.size
    }

    override fun getItem(position: Int): Fragment {
        // subCategories must be an ArrayList at runtime, or this cast throws ClassCastException;
        // its elements must be Parcelable for putParcelableArrayList.
        val list = indexCategories[position].subCategories as ArrayList<SubCategories>
        val fragment = CategoryPageFragment()
        val bundle = Bundle()
        bundle.putParcelableArrayList("category_data", list)
        fragment.arguments = bundle
        return fragment
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return indexCategories[position].category_name
    }
}
