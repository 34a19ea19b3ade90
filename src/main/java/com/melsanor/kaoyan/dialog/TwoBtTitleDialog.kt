/*
 * Shows a dialog whose title, message and two button labels travel in the fragment arguments,
 * while the right-button action is kept in a plain field. getInstance packs the four strings, and
 * setOnRightClick stores the action. Once the activity is created, onActivityCreated fills the
 * views from the arguments and wires both clicks. The action is not in the arguments, so every new
 * instance needs setOnRightClick again.
 */
package com.melsanor.kaoyan.dialog

import android.os.Bundle
import com.melsanor.comm_core.helper.BaseDialogHelper
import com.melsanor.kaoyan.R
import kotlinx.android.synthetic.main.dialog_two_bt_title.*

/**
 * A titled message with two buttons. The right button runs the action set by setOnRightClick, the
 * left one only closes the dialog.
 */
class TwoBtTitleDialog : BaseDialogHelper() {

    companion object {
        /**
         * These keys must match between getInstance and onActivityCreated, or the text reads back
         * as null.
         */
        private const val TITLE = "title"
        private const val LEFT_TEXT = "leftText"
        private const val RIGHT_TEXT = "rightText"
        private const val CONTENT = "content"

        fun getInstance(title: String, leftText: String, rightText: String, content: String): TwoBtTitleDialog {
            return TwoBtTitleDialog().apply {
                arguments = Bundle().apply {
                    putString(TITLE, title)
                    putString(LEFT_TEXT, leftText)
                    putString(RIGHT_TEXT, rightText)
                    putString(CONTENT, content)
                }
            }
        }
    }

    // Null until setOnRightClick is called. In that case the right button only closes the dialog.
    private var onRightClick: (() -> Unit)? = null

    fun setOnRightClick(onRightClick: () -> Unit) {
        this.onRightClick = onRightClick
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_two_bt_title
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // With no arguments the safe call yields null, and the title then shows empty.
        mTvTitle.text = arguments?.getString(TITLE)
        mTvContent.text = arguments?.getString(CONTENT)
        mTvLeft.text = arguments?.getString(LEFT_TEXT)
        mTvRight.text = arguments?.getString(RIGHT_TEXT)
        mTvLeft.setOnClickListener { dismiss() }
        mTvRight.setOnClickListener {
            // Closes the dialog first, then runs the action if one is set.
            dismiss()
            onRightClick?.invoke()
        }
    }
}
