/*
 * Holds a top-level category with its subcategories in a mutable ArrayList.
 */
package com.welveno.novel.bean

data class IndexCategoryData(
    val id: Int = 0,
    val category_name: String = "",
    val subCategories: ArrayList<SubCategories> = ArrayList()
)
