/*
 * A single DefaultLoadMoreBinder instance that every AdapterState shares as its placeholder.
 */
package ui.adapter

import app.loadmore.DefaultLoadMoreBinder

object Defaults {
    val defaultPlaceholder: DefaultLoadMoreBinder = DefaultLoadMoreBinder()
}
