/*
 * Binds each Child in the PaperListBean's childs list to one row of item_question_child_layout,
 * showing its name, its answered and total question counts, and its error count.
 */
package com.melsanor.kaoyan.ui.question

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melsanor.kaoyan.R
import com.melsanor.kaoyan.entity.question.Child
import com.melsanor.kaoyan.entity.question.PaperListBean

class ChildQuestionAdapter(data: PaperListBean) :
    BaseQuickAdapter<Child, BaseViewHolder>(R.layout.item_question_child_layout, data.childs) {

    override fun convert(holder: BaseViewHolder, item: Child) {
        holder.getView<TextView>(R.id.tv_q_d_title).text = item.name
        // Shows answered over total, so answer_num 3 and question_num 10 give "3/10题".
        holder.getView<TextView>(R.id.tv_q_d_count).text =
            "${item.answer_num}/${item.question_num}题"
        holder.getView<TextView>(R.id.tv_q_error_num).text = "错题数：${item.error_num}"
    }

}
