package com.ralteto.booklib.db

import androidx.room.Embedded
import androidx.room.Relation

/**
 * A group with the ids of its books (coverList), for the shelf sync.
 */
class GroupBookIds(
    @Embedded val group: BookShelfGroup,
    @Relation(parentColumn = "groupName", entityColumn = "groupName", entity = BookShelf::class, projection = ["bookId"])
    val coverList: List<Int>
)
