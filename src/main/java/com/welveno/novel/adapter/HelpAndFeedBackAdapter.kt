/*
 * Builds a node-tree adapter for help questions and answers by registering two node providers and
 * mapping each node to an item type.
 */
package com.welveno.novel.adapter

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.BaseNodeAdapter
import com.welveno.novel.bean.HelpAndFeedBackAnswerBean
import com.welveno.novel.bean.HelpAndFeedBackQuestionBean
import o3.AnswerProvider
import o3.QuestionProvider

/**
 * The incoming list is copied into a new ArrayList<BaseNode>, turning the ArrayList<out BaseNode>
 * into the type the base class takes.
 */
class HelpAndFeedBackAdapter(mutableList: ArrayList<out BaseNode>) :
    BaseNodeAdapter(ArrayList<BaseNode>(mutableList)) {

    init {
        addNodeProvider(QuestionProvider())
        addNodeProvider(AnswerProvider())
    }

    /**
     * Question beans map to type 1. Answer beans and any other node map to type 2.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        return when (data[position]) {
            is HelpAndFeedBackAnswerBean -> {
                2
            }

            is HelpAndFeedBackQuestionBean -> {
                1
            }

            else -> {
                2
            }
        }
    }

}
