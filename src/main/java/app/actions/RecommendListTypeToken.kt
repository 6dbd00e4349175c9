/*
 * Gson TypeToken that keeps MutableList<BookInfo>'s element type for parsing.
 */
package app.actions

import com.google.gson.reflect.TypeToken
import com.welveno.novel.bean.BookInfo

class RecommendListTypeToken : TypeToken<MutableList<BookInfo>>()
