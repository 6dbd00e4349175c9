package o3

import android.view.View
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welveno.novel.bean.HelpAndFeedBackAnswerBean
import com.welveno.novel.bean.HelpAndFeedBackQuestionBean

/** A help question (item type 1). */
class QuestionProvider : BaseNodeProvider() {
    override val itemViewType = 1
    override val layoutId = android.R.layout.simple_list_item_1

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        helper.setText(android.R.id.text1, (item as HelpAndFeedBackQuestionBean).title)
    }
}

/** An answer (item type 2), shown only while its question is open. */
class AnswerProvider : BaseNodeProvider() {
    override val itemViewType = 2
    override val layoutId = android.R.layout.simple_list_item_1

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val question = getAdapter()?.run { data.getOrNull(findParentNode(item)) } as? HelpAndFeedBackQuestionBean
        helper.setText(android.R.id.text1, (item as HelpAndFeedBackAnswerBean).answer)
        helper.itemView.layoutParams.height = if (question?.visible == true) -2 else 0
        helper.itemView.visibility = if (question?.visible == true) View.VISIBLE else View.GONE
    }
}
