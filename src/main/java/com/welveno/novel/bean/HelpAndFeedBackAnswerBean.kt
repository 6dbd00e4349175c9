/*
 * Holds an answer node with no children, a leaf of the help tree.
 */
package com.welveno.novel.bean

import com.chad.library.adapter.base.entity.node.BaseNode

class HelpAndFeedBackAnswerBean(val answer: String) : BaseNode() {
    override val childNode: MutableList<BaseNode>? = null
}
