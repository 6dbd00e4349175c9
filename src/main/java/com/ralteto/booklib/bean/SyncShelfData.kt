package com.ralteto.booklib.bean

/**
 * The shelf sync payload: ungrouped book ids ("3,7") and the groups as JSON.
 */
data class SyncShelfData(val bookIds: String, val groupsJson: String)
