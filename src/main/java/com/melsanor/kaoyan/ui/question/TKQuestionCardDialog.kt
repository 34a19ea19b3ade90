/*
 * Shows the answer card as a bottom sheet: a six-column grid of question cells plus left, right
 * and close buttons. The init block sets up everything in order. It first shows or hides the
 * button groups according to isckjx and type, then builds the grid, then wires the buttons. Each
 * grid, left or right click is forwarded to the onQuestionCardClick block and then closes the
 * sheet.
 */
package com.melsanor.kaoyan.ui.question

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melsanor.comm_core.helper.setGone
import com.melsanor.comm_core.helper.setVisible
import com.melsanor.comm_core.utils.DrawableUtils
import com.melsanor.kaoyan.R
import com.melsanor.kaoyan.entity.question.QuestionLEntetBean

/**
 * isckjx is a var because QuestionCardAdapter reads it from this dialog every time it binds a
 * cell.
 */
class TKQuestionCardDialog(context: Context, type: Int, strleft: String, strRight: String,
                          var isckjx: Boolean = false,
                           data: MutableList<QuestionLEntetBean.QuestionListBean>,
                           block: onQuestionCardClick)
  : BottomSheetDialog(context, R.style.BottomSheetDialog) {
  init {
    setContentView(R.layout.dialog_question_card_layout)
    // With isckjx set, the whole bottom button group is hidden and the clickable state of the
    // right button is left as the layout gives it.
    if (isckjx) {
      findViewById<Group>(R.id.gp_bottom_bt).setGone()
    } else {
      findViewById<Group>(R.id.gp_bottom_bt).setVisible()
      //如果不是章节练习 那么隐藏 错题按钮
      if (type != TKQuestionActivity.Q_TYPE_ZJLX) {
        findViewById<Group>(R.id.group_error).setGone()
        DrawableUtils.setRoundLineBg(findViewById<ImageView>(R.id.iv_right_answer), 5, R.color.cl_FF7224)
        val tvRightAnswer = findViewById<TextView>(R.id.tv_right_answer)
        tvRightAnswer.text = "已答"
      } else {
        findViewById<Group>(R.id.group_error).setVisible()
        // The right button is enabled only when no item has state 0. For example, with ten items
        // and one at state 0 it stays grey and unclickable.
        val filter = data.filter {
          it.state == 0
        }

        if (filter.isEmpty()) {
          findViewById<TextView>(R.id.tv_q_card_right).isClickable = true
          DrawableUtils.setRoundBg(findViewById<TextView>(R.id.tv_q_card_right), 27, R.color.cl_FF7224, R.color.cl_ffffff)
        } else {
          DrawableUtils.setRoundBg(findViewById<TextView>(R.id.tv_q_card_right), 27, R.color.cl_D0D0D0, R.color.cl_ffffff)
          findViewById<TextView>(R.id.tv_q_card_right).isClickable = false
        }


      }

    }

    // The grid has six columns, so item 7 starts the second row.
    var rvCard = findViewById<RecyclerView>(R.id.rv_dialog_q_card)
    rvCard.layoutManager = GridLayoutManager(context, 6)
    // data is passed both as the bound list and as the extra data argument.
    var cardAdapter = QuestionCardAdapter(R.layout.item_questioncard_layout, data, this, context, type, data, block)
    cardAdapter.setOnItemClickListener { adapter, view, position ->
      block.onItemClick(position)
      // The position passed on is the 0-based adapter position, taken before the sheet closes.
      dismiss()
    }
    rvCard.adapter = cardAdapter

    val tvLeft = findViewById<TextView>(R.id.tv_q_card_left)
    tvLeft.text = strleft
    // The clickable check runs before setOnClickListener, which would otherwise make the view
    // clickable. A right button disabled above therefore gets no listener.
    if (tvLeft.isClickable) {
      tvLeft.setOnClickListener(object : View.OnClickListener {
        override fun onClick(v: View?) {
          block.onLeftClick()
          dismiss()
        }
      })
    }

    val tvRight = findViewById<TextView>(R.id.tv_q_card_right)
    tvRight.text = strRight
    if (tvRight.isClickable) {
      tvRight.setOnClickListener(object : View.OnClickListener {
        override fun onClick(v: View?) {
          block.onRightClick()
          dismiss()
        }
      })
    }

    findViewById<ImageView>(R.id.iv_dialog_q_close).setOnClickListener(object : View.OnClickListener {
      override fun onClick(v: View?) {
        dismiss()
      }
    })

  }

  // Every id looked up here is in dialog_question_card_layout, so the view is always there.
  override fun <T : View?> findViewById(id: Int): T = super.findViewById<T>(id)!!
}
