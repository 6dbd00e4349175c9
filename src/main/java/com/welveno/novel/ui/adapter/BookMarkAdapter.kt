/*
 * Lists the reader's bookmarks in groups; dataList delegates to the inherited groups property, so
 * reads and writes go straight through to it.
 */
package com.welveno.novel.ui.adapter

import com.ralteto.booklib.bean.GroupEntity
import com.welveno.novel.ui.activity.ReadBookActivity

/** The reader's bookmarks, grouped by chapter. */
class BookMarkAdapter(activity: ReadBookActivity, list: ArrayList<GroupEntity>) : GroupedListAdapter(activity, list) {
    var dataList by this::groups
}
