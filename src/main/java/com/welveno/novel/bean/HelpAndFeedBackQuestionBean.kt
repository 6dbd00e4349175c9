package com.welveno.novel.bean

import com.chad.library.adapter.base.entity.node.BaseNode

/** A help question; its answers are its child nodes and [visible] says whether they are open. */
class HelpAndFeedBackQuestionBean(val title: String, answers: MutableList<BaseNode>) : BaseNode() {
    var visible = false
    override val childNode: MutableList<BaseNode>? = answers
}
