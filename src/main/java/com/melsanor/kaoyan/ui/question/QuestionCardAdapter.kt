/*
 * Binds each answer-card cell as a 1-based question number on a rounded background. The colour
 * depends on the item's state, the owning dialog's isckjx flag and the practice type. The adapter
 * reads dialog.isckjx each time a cell is bound.
 */
package com.melsanor.kaoyan.ui.question

import android.content.Context
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melsanor.comm_core.utils.DrawableUtils
import com.melsanor.kaoyan.R
import com.melsanor.kaoyan.entity.question.QuestionLEntetBean

/**
 * The cells shown are the ones in list, the list passed to BaseQuickAdapter.
 */
class QuestionCardAdapter(
        layoutResId: Int, list: MutableList<QuestionLEntetBean.QuestionListBean>, val dialog: TKQuestionCardDialog,
        context: Context, val type: Int, data: MutableList<QuestionLEntetBean.QuestionListBean>,
        block: onQuestionCardClick
) : BaseQuickAdapter<QuestionLEntetBean.QuestionListBean, BaseViewHolder>(layoutResId, list) {
  override fun convert(helper: BaseViewHolder, item: QuestionLEntetBean.QuestionListBean) {
    // Position 0 shows "1", so the numbers follow grid order and not any id on the item.
    helper.setText(R.id.tv_item_q_num, (helper.adapterPosition + 1).toString())
    // A state-0 cell shows the red style when isckjx is set, and a grey outline otherwise.
    if (item.state == 0) {
      if (dialog.isckjx) {
        DrawableUtils.setTvRoundLineBg(helper.getView<TextView>(R.id.tv_item_q_num), R.color.cl_FFF2F2, R.color.cl_DCF6E9, R.color.cl_FB6965, R.color.cl_FB6965)
      } else {
        DrawableUtils.setRoundLineBg(helper.getView<TextView>(R.id.tv_item_q_num), R.color.cl_DCF6E9, R.color.cl_D0D0D0, R.color.cl_979797)
      }
    } else if (type == TKQuestionActivity.Q_TYPE_ZJLX || dialog.isckjx) {

      if (item.isCorrect) {
        DrawableUtils.setTvRoundLineBg(helper.getView<TextView>(R.id.tv_item_q_num), R.color.cl_ECFFF5, R.color.cl_DCF6E9, R.color.cl_1FCD70, R.color.cl_1FCD70)
      } else {
        DrawableUtils.setTvRoundLineBg(helper.getView<TextView>(R.id.tv_item_q_num), R.color.cl_FFF2F2, R.color.cl_DCF6E9, R.color.cl_FB6965, R.color.cl_FB6965)
      }
    } else {
      DrawableUtils.setTvRoundLineBg(helper.getView<TextView>(R.id.tv_item_q_num), R.color.cl_FFF7F2, R.color.cl_FFF7F2, R.color.cl_FF7224, R.color.cl_FF7224)

    }
  }


}
