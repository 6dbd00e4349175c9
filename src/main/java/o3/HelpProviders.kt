package o3

import android.view.View
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welveno.novel.bean.HelpAndFeedBackAnswerBean
import com.welveno.novel.bean.HelpAndFeedBackQuestionBean

/** A help question (item type 1); an open one shows its answers under the title. */
class QuestionProvider : BaseNodeProvider() {
    override val itemViewType = 1
    override val layoutId = android.R.layout.simple_list_item_1

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val question = item as HelpAndFeedBackQuestionBean
        val answers = question.childNode.orEmpty().joinToString("") { "\n" + (it as HelpAndFeedBackAnswerBean).answer }
        helper.setText(android.R.id.text1, if (question.visible) question.title + answers else question.title)
    }
}

/** An answer's own row (item type 2) stays folded: its question shows it. */
class AnswerProvider : BaseNodeProvider() {
    override val itemViewType = 2
    override val layoutId = android.R.layout.simple_list_item_1

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        helper.itemView.visibility = View.GONE
        helper.itemView.layoutParams.height = 0
    }
}
