package com.ralteto.booklib.bean

/**
 * One group of the shelf sync: its name and its book ids joined with commas.
 */
data class SyncBookGroups(val name: String, val bookIds: String)
