/*
 * Shows a dialog at the bottom of the screen that summarizes how a user answered a question, using
 * an AnswerQuestionResultEntity that newInstance places in the fragment arguments.
 * onActivityCreated first makes the window full width and content height with a transparent
 * background, and the dialog cannot be cancelled. It then fills the header from selfAnswer and
 * adds one inflated row per stat entry into mLayoutConent. The verdict depends on right_answer: if
 * it is blank, no verdict is shown; otherwise exact equality with answer decides between correct
 * and wrong.
 */
package com.melsanor.kaoyan.ui.live

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.core.os.bundleOf

import com.melsanor.comm_core.helper.BaseDialogHelper
import com.melsanor.comm_core.utils.CommonUtils
import com.melsanor.kaoyan.R
import com.melsanor.kaoyan.entity.live.AnswerQuestionResultEntity

import kotlinx.android.synthetic.main.dialog_answer_result_right.*

class AnswerResultDialog : BaseDialogHelper() {

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val lp = dialog?.window?.attributes
        lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        // 设置窗口显示在底部
        setGravity(Gravity.BOTTOM)
        // The modified attributes are assigned back to the window so the width and height changes
        // apply; if the dialog or window is null, nothing is applied.
        lp?.let {
            dialog?.window?.attributes = lp
        }
        //窗口背景透明
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Clears earlier stat rows so that running this again on the same view does not stack
        // duplicate rows.
        mLayoutConent.removeAllViews()
        //点返回键不能取消
        setCanceledBack(false)
        //点外面不能取消
        setCanceledOnTouchOutside(false)

        mTvClose.setOnClickListener {
            dismiss()
        }

        // If there are no arguments or no parcelable under QuestionResult, data is null and only
        // the close button and layout defaults remain.
        val data = arguments?.getParcelable<AnswerQuestionResultEntity>(QuestionResult)
        data?.let {
            data.selfAnswer?.let { myAnswer ->
                if (myAnswer.right_answer == null || myAnswer.right_answer.isNullOrBlank() || "" == myAnswer.right_answer) {
                    mBgTop.setBackgroundColor(Color.parseColor("#FF7ACA54"))
                    mCkResult.isChecked = true
                    mTvRightResult.visibility = GONE
                    mCkResult.visibility = GONE
                } else {
                    // This is an exact string comparison, so answer "AB" against right_answer "BA"
                    // shows as wrong, while the row coloring below uses contains instead.
                    if (myAnswer.right_answer == myAnswer.answer) {
                        mBgTop.setBackgroundColor(Color.parseColor("#FF7ACA54"))
                        mCkResult.isChecked = true
                        mCkResult.text = "回答正确"
                    } else {
                        mBgTop.setBackgroundColor(Color.parseColor("#FFE43D38"))
                        mCkResult.isChecked = false
                        mCkResult.text = "回答错误"
                    }
                    mTvRightResult.text = "正确答案：${myAnswer.right_answer}"
                    mTvRightResult.visibility = VISIBLE
                }
                // Set whenever selfAnswer exists; a null answer appears literally as null through
                // the string template.
                mTvMyAnswer.text = "您的答案：${myAnswer.answer}"
            }
            data.stat?.let { list ->
                if (list.isNotEmpty()) {
                    list.forEach { item ->
                        val itemView = LayoutInflater.from(context).inflate(
                            R.layout.item_answer_question_selected_percent,
                            null
                        )
                        val mTvItem: TextView = itemView.findViewById(R.id.mTvItem)
                        val mImagePercent: ImageView = itemView.findViewById(R.id.mImagePercent)
                        val mTvPercent: TextView = itemView.findViewById(R.id.mTvPercent)
                        val mTvRightResult: TextView = itemView.findViewById(R.id.mTvRightResult1)
                        mTvItem.text = item.answer
                        mImagePercent.setImageResource(R.drawable.bg_percent_item_answer_question_right)
                        mTvPercent.text = "${item.rate}%"
                        val lp = mImagePercent.layoutParams
                        // A null or zero rate hides the bar; otherwise the width is twice dip2px
                        // of the rate, so rate 35 gives dip2px(35f) * 2 and 100 gives twice
                        // dip2px(100f).
                        if ((item.rate ?: 0) == 0) {
                            mImagePercent.visibility = GONE
                        } else {
                            lp.width = CommonUtils.dip2px((item.rate ?: 0).toFloat()) * 2
                            mImagePercent.visibility = VISIBLE
                        }
                        // Height is set on the same params object whether or not the bar is
                        // visible, before the row is added to the container.
                        lp.height = CommonUtils.dip2px(12f)


                        // A row gets the error bar image when its option text is not a substring
                        // of right_answer. With right_answer "AC", rows "A" and "C" keep the right
                        // image and "B" switches to error. If right_answer or the row answer is
                        // null, the default right image set above stays.
                        data.selfAnswer?.right_answer?.let { rightAnswer ->
                            item.answer?.let { answer ->
                                if (rightAnswer.contains(answer)) {
                                    mTvRightResult.visibility = GONE
                                    mImagePercent.setImageResource(R.drawable.bg_percent_item_answer_question_right)
                                } else {
                                    mImagePercent.setImageResource(R.drawable.bg_percent_item_answer_question_error)
                                    mTvRightResult.visibility = GONE
                                }
                            }
                        }
                        mLayoutConent.addView(itemView)
                    }
                }
            }
        }
    }

    override fun getLayoutId() = R.layout.dialog_answer_result_right

    companion object {
        const val QuestionResult = "QuestionResult"
        /**
         * The only way shown here to supply the entity; onActivityCreated reads it back under the
         * QuestionResult key.
         */
        fun newInstance(data: AnswerQuestionResultEntity): AnswerResultDialog {
            return AnswerResultDialog().apply { arguments = bundleOf(QuestionResult to data) }
        }
    }
}
