/*
 * Shows a dialog with a message and two button labels read from the fragment arguments, and with
 * no title. getInstance packs the three strings, and setOnLeftClick stores the action in a field
 * outside the arguments. onActivityCreated copies the strings into the views and wires the clicks.
 * The left button closes the dialog and then runs the action.
 */
package com.melsanor.kaoyan.dialog

import android.os.Bundle
import com.melsanor.comm_core.helper.BaseDialogHelper
import com.melsanor.kaoyan.R
import kotlinx.android.synthetic.main.dialog_two_button.*

/**
 * A message with two buttons. The left button runs the action set by setOnLeftClick, the right
 * one only closes the dialog.
 */
class TwoButtonDialog : BaseDialogHelper() {

    companion object {
        private const val LEFT_TEXT = "leftText"
        private const val RIGHT_TEXT = "rightText"
        private const val CONTENT = "content"

        /**
         * The argument order differs from TwoBtTitleDialog's getInstance, with no title and the
         * content last.
         */
        fun getInstance(leftText: String, rightText: String, content: String): TwoButtonDialog {
            return TwoButtonDialog().apply {
                arguments = Bundle().apply {
                    putString(LEFT_TEXT, leftText)
                    putString(RIGHT_TEXT, rightText)
                    putString(CONTENT, content)
                }
            }
        }
    }

    // When this is unset, the left button behaves like the right one and only dismisses.
    private var onLeftClick: (() -> Unit)? = null

    fun setOnLeftClick(onLeftClick: () -> Unit) {
        this.onLeftClick = onLeftClick
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_two_button
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A missing argument gives null, which leaves that TextView empty.
        mTvContent.text = arguments?.getString(CONTENT)
        mTvLeft.text = arguments?.getString(LEFT_TEXT)
        mTvRight.text = arguments?.getString(RIGHT_TEXT)
        mTvLeft.setOnClickListener {
            dismiss()
            onLeftClick?.invoke()
        }
        mTvRight.setOnClickListener { dismiss() }
    }
}
