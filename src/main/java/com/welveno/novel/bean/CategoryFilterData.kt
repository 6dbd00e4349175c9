/*
 * Holds a category filter result: its list of books, empty by default.
 */
package com.welveno.novel.bean

data class CategoryFilterData(val list: List<CategoryFilterBook> = emptyList())
