package com.ralteto.booklib.bean

/**
 * A group of the server's shelf; id is the server group id.
 */
data class UserGroupData(val id: Int = 0, val name: String = "", val userBooks: List<UserBookData> = emptyList())
