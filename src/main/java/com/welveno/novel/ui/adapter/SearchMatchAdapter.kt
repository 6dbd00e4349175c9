/*
 * Adapter for the list of matching names shown while typing a search. Row 0 uses the full-name
 * layout and shows its text plainly, and every other row blue-highlights each literal occurrence
 * of keyword. A tap on any row is throttled to 2 s and passes that row's string to
 * SearchActivity.onKeywordClick, so context must really be a SearchActivity or the cast fails.
 * Callers set keyword and replace the contents of recyclerViewItems before notifying, because
 * binding reads both directly.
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
import com.welveno.novel.databinding.ItemSearchMatchAllBinding
import com.welveno.novel.databinding.ItemSearchMatchBinding
import com.welveno.novel.ui.activity.SearchActivity
import com.czxsxkkykj.xkkykjczxs.R
import click.ClickUtils
import java.util.regex.Pattern

/**
 * 匹配适配器
 */
class SearchMatchAdapter(
    context: SearchActivity,
    private val recyclerViewItems: ArrayList<String>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val context: Context = context

    /**
     * 查询关键词
     */
    var keyword = ""

    /**
     * Lazy, so the colour is resolved from context on the first bind rather than at construction.
     */
    private val highlightColor by lazy {
        context.getColor(R.color.cmn_text_blue)
    }

    /**
     * One row per matching name; position 0 is the type-0 full-name row.
     */
    override fun getItemCount(): Int {
        return recyclerViewItems.size
    }

    override fun getItemViewType(position: Int): Int {
        // Only position 0 gets type 0, whatever its text, so a one-element list shows just the
        // full-name row.
        return if (position == 0) 0 else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = recyclerViewItems[position]
        // A tapped name is searched, as a history keyword is.
        ClickUtils.throttleClick(2000L, holder.itemView) { (context as SearchActivity).onKeywordClick(item) }
        when (holder) {
            is MatchAllHolder -> {
                holder.binding.tvMatchAll.text = item
            }
            is MatchHolder -> {
                val spannableString = SpannableString(item)
                // Pattern.quote makes regex characters literal, so keyword "a.b" colours only
                // "a.b" and never "axb"; the pattern is rebuilt on every bind, so a changed
                // keyword takes effect at the next rebind.
                val matcher = Pattern.compile(Pattern.quote(keyword)).matcher(spannableString)
                // Every match is coloured, not just the first, and the keyword matches literally;
                // exclusive spans keep text inserted at a match's edges uncoloured.
                while (matcher.find()) {
                    val start = matcher.start()
                    val end = matcher.end()
                    spannableString.setSpan(ForegroundColorSpan(highlightColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                holder.binding.tvMatch.text = spannableString
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // 第一个是匹配全名
        return if (viewType == 0) {
            // attachToRoot is false because RecyclerView attaches holder views itself; parent only
            // supplies layout params.
            val binding = DataBindingUtil.inflate<ItemSearchMatchAllBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_search_match_all,
                    parent,
                    false
            )
            MatchAllHolder(binding)
        } else {
            val binding = DataBindingUtil.inflate<ItemSearchMatchBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_search_match,
                    parent,
                    false
            )
            MatchHolder(binding)
        }
    }

    /**
     * Holders keep their binding so onBindViewHolder can reach the row's views after the type
     * check in the when.
     */
    private inner class MatchAllHolder(
        val binding: ItemSearchMatchAllBinding
    ) : RecyclerView.ViewHolder(binding.root)

    private inner class MatchHolder(
        val binding: ItemSearchMatchBinding
    ) : RecyclerView.ViewHolder(binding.root)

}
