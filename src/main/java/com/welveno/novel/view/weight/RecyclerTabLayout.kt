package com.welveno.novel.view.weight

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * Tab strip of the book store page (rtl_store_tab in fragment_book_store). Nothing in the app
 * drives it beyond inflation, so it adds nothing to RecyclerView.
 */
class RecyclerTabLayout(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs)
