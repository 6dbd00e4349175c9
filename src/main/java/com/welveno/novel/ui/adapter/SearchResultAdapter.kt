/*
 * Adapter for search results. It binds each BookInfo's cover, author, a summary line and
 * highlighted name and brief. The summary joins category names, a finished/serial label and a word
 * count. Both bookName and brief get every literal occurrence of keyword coloured with the same
 * blue. A row tap is throttled to 2 s and handed to a ResultClickListener built with this adapter
 * and the bound book.
 */
package com.welveno.novel.ui.adapter

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import click.ClickUtils.throttleClick
import com.welveno.novel.bean.BookInfo
import com.welveno.novel.databinding.ItemSearchResultBinding
import com.welveno.novel.ui.activity.SearchActivity
import com.czxsxkkykj.xkkykjczxs.R
import image.load
import java.util.regex.Pattern

/**
 * 搜索结果适配器
 */
class SearchResultAdapter(
        context: SearchActivity,
        private val recyclerViewItems: ArrayList<BookInfo>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val context: Context = context

    /**
     * 查询关键词
     */
    var keyword = ""

    /**
     * Resolved lazily from context on first bind, then reused for every span.
     */
    private val highlightColor by lazy {
        context.getColor(R.color.cmn_text_blue)
    }

    override fun getItemCount(): Int {
        return recyclerViewItems.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as SearchResultHolder
        val item = recyclerViewItems[position]
        holder.binding.apply {
            ivBookCover.load(item.image, R.mipmap.icon_cover_default_small)
            tvAuthor.text = item.author
            // Only isEnd == 1 reads as finished; any other value, 0 included, shows as serialised.
            val status = if (item.isEnd == 1) "完结" else "连载"
            // With integer counts, 123456 gives 123456 / 10000 = 12, shown as "12万字" with the
            // remainder dropped; 9999 stays "9999字".
            val words = if (item.wordCount >= 10000) ((item.wordCount / 10000).toString() + "万字") else item.wordCount.toString() + "字"
            // Up to three category levels are joined with no separator; a null level or name adds
            // an empty string, so all-null yields an empty first field.
            val categories = item.firstCategory?.categoryName.orEmpty() + item.secondCategory?.categoryName.orEmpty() + item.threeCategory?.categoryName.orEmpty()
            tvBookInfo.text = "$categories | $status | $words"
            // 高亮显示关键词
            val spannableName = SpannableString(item.bookName)
            // Same quoted, every-occurrence highlighting as the name, run separately on the brief
            // so each field gets its own spans.
            val matcherName = Pattern.compile(Pattern.quote(keyword)).matcher(spannableName)
            while (matcherName.find()) {
                val start = matcherName.start()
                val end = matcherName.end()
                spannableName.setSpan(ForegroundColorSpan(highlightColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            tvBookName.text = spannableName
            val spannableDesc = SpannableString(item.brief)
            val matcherDesc = Pattern.compile(Pattern.quote(keyword)).matcher(spannableDesc)
            while (matcherDesc.find()) {
                val start = matcherDesc.start()
                val end = matcherDesc.end()
                spannableDesc.setSpan(ForegroundColorSpan(highlightColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            tvBrief.text = spannableDesc

            // The item captured here is the one bound at this position, so a recycled row reports
            // its current book.
            throttleClick(2000L, root, ResultClickListener(this@SearchResultAdapter, item))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ItemSearchResultBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_search_result,
                parent,
                false
        )
        return SearchResultHolder(binding)
    }

    private inner class SearchResultHolder(
            val binding: ItemSearchResultBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
