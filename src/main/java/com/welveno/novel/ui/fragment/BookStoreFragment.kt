/*
 * Builds the store's two-page pager and wires search, sign-in and the read-last tip. The tip's
 * contents come from the view model's nearestBrowse, which is reloaded on each resume, and its
 * visibility also honours a dismissal that lasts for this fragment instance.
 */
package com.welveno.novel.ui.fragment

import android.view.View
import androidx.fragment.app.Fragment
import com.czxsxkkykj.xkkykjczxs.R
import com.ralteto.booklib.db.BookViewModel
import com.welveno.novel.databinding.FragmentBookStoreBinding
import com.welveno.novel.ui.activity.SearchActivity
import com.welveno.novel.ui.adapter.gotoReaderActivity
import com.welveno.novel.ui.base.BaseFragment
import com.welveno.novel.ui.base.FragmentLazyPagerAdapter
import com.welveno.novel.ui.main.MainActivity
import image.load

/**
 * The main screen's book store: search, sign-in (on the welfare tab), the store tabs 推荐 (BookTabFragment) and
 * 分类 (BookCategoryFragment), and a tip to continue the book read last, until it is dismissed.
 */
class BookStoreFragment : BaseFragment<FragmentBookStoreBinding>() {
    /**
     * Built directly rather than through a view-model provider, so each fragment instance gets its
     * own.
     */
    private val bookViewModel by lazy { BookViewModel() }
    private var tipDismissed = false

    override fun getLayoutId() = R.layout.fragment_book_store

    override fun initViews() {
        binding.vpBookPage.adapter = object : FragmentLazyPagerAdapter(childFragmentManager) {
            override fun getCount() = 2

            override fun getItem(position: Int): Fragment = if (position == 0) BookTabFragment() else BookCategoryFragment()

            override fun getPageTitle(position: Int) = if (position == 0) "推荐" else "分类"
        }
        binding.rtlStoreTab.setUpWithViewPager(binding.vpBookPage)
    }

    override fun initListeners() {
        binding.tvSearchInput.setOnClickListener { toActivity<SearchActivity>() }
        binding.root.findViewById<View>(R.id.iv_search).setOnClickListener { toActivity<SearchActivity>() }
        // Index 2 is the welfare page in MainActivity's pager.
        binding.tvSign.setOnClickListener { (activity as? MainActivity)?.selectTab(2) }
        binding.ivDismissTip.setOnClickListener {
            tipDismissed = true
            binding.layoutReadTip.visibility = View.GONE
        }
        // Each emission re-renders the tip; a null book hides it, and once dismissed it stays
        // hidden while data keeps arriving.
        bookViewModel.nearestBrowse.observe(viewLifecycleOwner) { book ->
            binding.layoutReadTip.visibility = if (book == null || tipDismissed) View.GONE else View.VISIBLE
            if (book == null) return@observe
            binding.rivBookCover.load(book.coverImg)
            binding.tvBookName.text = book.bookName
            binding.tvChapterName.text = book.chapterName
            // Set again on each emission so the button opens the book just shown.
            binding.stvContinue.setOnClickListener { it.context.gotoReaderActivity(book.chapter, book.bookId, book.bookName, book.coverImg) }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloaded on every resume so reading done on other screens shows up in the tip.
        bookViewModel.loadNearestBrowse()
    }
}
