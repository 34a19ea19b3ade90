/*
 * Shows a dialog that cannot be dismissed by outside touch and describes the outcome of a
 * redemption, chosen by the status passed in. The status is matched against the nested
 * ExchangeResult enum to pick a background image and two lines of text. Only the beOverdue case
 * shows the wx text; tapping it copies wx to the clipboard and opens OpenWxDialog. The go-to-study
 * button dismisses the dialog and runs the caller's event callback, while the close icon only
 * dismisses.
 */
package com.melsanor.kaoyan.ui.exchange

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.melsanor.comm_core.helper.BaseDialogHelper
import com.melsanor.kaoyan.R
import com.melsanor.kaoyan.ui.order.OpenWxDialog

class ExchangeResultDialog constructor(
    var event: () -> Unit,
    val status: Int,
    private val wx: String? = null
) : BaseDialogHelper() {

    override fun getLayoutId(): Int = R.layout.dialog_exchange_successful

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setCanceledOnTouchOutside(false)
        setCanceledBack(false)

        requireView().findViewById<TextView>(R.id.mTvGoToStudy).setOnClickListener {
            dismiss()
            // Runs after dismiss, so the callback fires once the dialog is already closing.
            event.invoke()
        }

        // An unknown status falls back to the successful background while both text lines below
        // become empty, so status 7 shows a success image with blank text.
        requireView().findViewById<ImageView>(R.id.mImgBackground).setImageResource({
            when {
                status == ExchangeResult.successful.status -> R.drawable.bg_dialog_exchange_successful
                status == ExchangeResult.invalid.status -> R.drawable.bg_dialog_exchange_invalid
                status == ExchangeResult.beOverdue.status -> R.drawable.bg_dialog_exchange_beoverdue
                else -> R.drawable.bg_dialog_exchange_successful
            }
        }.invoke())

        requireView().findViewById<TextView>(R.id.mTvNotes).let {
            it.text = {
                when {
                    status == ExchangeResult.successful.status -> "兑换成功"
                    status == ExchangeResult.invalid.status -> "课程已兑换"
                    status == ExchangeResult.beOverdue.status -> "兑换码已失效"
                    else -> ""
                }
            }.invoke()
        }

        requireView().findViewById<TextView>(R.id._mTv02).let {
            it.text = {
                when {
                    status == ExchangeResult.successful.status -> "课程已保存在“学习”列表"
                    status == ExchangeResult.invalid.status -> "请勿重复兑换"
                    status == ExchangeResult.beOverdue.status -> "如有疑问，请添加小助手微信"
                    else -> ""
                }
            }.invoke()
        }

        requireView().findViewById<TextView>(R.id.mTvWx).let {
            // Status 5102 shows this field; 0 or 5103 hide it, though its text is still set.
            it.visibility = if (status == ExchangeResult.beOverdue.status) View.VISIBLE else View.GONE
            it.text = wx
        }
        requireView().findViewById<TextView>(R.id.mTvWx).setOnClickListener {
            val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.also {               // it:ClipboardManager
                it.setPrimaryClip(ClipData.newPlainText("Label", wx))
            }
            ToastUtils.showShort("微信号已复制，进入微信添加")
            val openWxDialog = OpenWxDialog()
            // Shown through childFragmentManager, so OpenWxDialog is attached to this dialog
            // rather than to the hosting activity.
            openWxDialog.show(this@ExchangeResultDialog.childFragmentManager, null)
        }

        requireView().findViewById<ImageView>(R.id.mImgClose).setOnClickListener {
            dismiss()
        }
    }

    /**
     * Statuses are compared by value, so the order of the constants does not matter; a new case
     * needs matching branches in all three when blocks.
     */
    enum class ExchangeResult constructor(var status: Int) {
        successful(0),
        invalid(5103),
        beOverdue(5102)
    }
}
