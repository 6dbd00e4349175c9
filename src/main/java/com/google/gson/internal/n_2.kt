package com.google.gson.internal

/** Builds a new instance on each call. */
interface n_2<T> {
    fun a(): T
}
