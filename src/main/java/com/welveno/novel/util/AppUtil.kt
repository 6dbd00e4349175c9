/*
 * Appends key=value to the query, encoded by Uri.Builder, keeping existing parameters.
 */
package com.welveno.novel.util

import android.net.Uri

object AppUtil {
    fun addUrlParam(url: String, key: String, value: String): String =
        Uri.parse(url).buildUpon().appendQueryParameter(key, value).build().toString()
}
