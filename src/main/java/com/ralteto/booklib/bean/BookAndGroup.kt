package com.ralteto.booklib.bean

import androidx.room.Embedded
import androidx.room.Relation
import com.ralteto.booklib.db.BookShelf
import com.ralteto.booklib.db.BookShelfGroup

/**
 * A group with the covers of its books.
 */
class BookAndGroup(
    @Embedded val group: BookShelfGroup,
    @Relation(parentColumn = "groupName", entityColumn = "groupName", entity = BookShelf::class, projection = ["coverImg"])
    val coverList: List<String>
)
