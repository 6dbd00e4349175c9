package com.welveno.novel.bean

/** A reply whose data is a list under "list" (the catalogue, the shelf history). */
data class ListData<T>(val list: List<T> = emptyList())
