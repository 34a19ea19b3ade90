/*
 * Shows a centred, dimmed dialog with the result image read from the file path in
 * QResultActivity.shareImgPath; its close icon dismisses it. Callers get it from getInstance, the
 * base helper inflates the layout named by getLayoutId, and onActivityCreated then binds the image
 * and the click listeners.
 */
package com.melsanor.kaoyan.ui.question

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.ImageUtils
import com.melsanor.comm_core.helper.BaseDialogHelper
import com.melsanor.kaoyan.R

class QResultShareDialog : BaseDialogHelper() {

  companion object {
    /**
     * Sets centre gravity and background dimming before the dialog is handed out, so every
     * instance made here looks the same.
     */
    fun getInstance(): QResultShareDialog {
      val resultShareDialog = QResultShareDialog()
      resultShareDialog.setGravity(Gravity.CENTER)
      resultShareDialog.setDimEnabled(true)
      return resultShareDialog
    }
  }

  override fun getLayoutId(): Int {
    return R.layout.dialog_qresule_share_layout
  }

  /**
   * Each view!! assumes the base helper has already inflated the layout from getLayoutId, which
   * happens before this callback.
   */
  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // The bitmap is read once, when the dialog is created, so shareImgPath must point at the
    // finished image before the dialog is shown.
    view!!.findViewById<ImageView>(R.id.iv_qshare).setImageBitmap(ImageUtils.getBitmap(QResultActivity.shareImgPath))
    view!!.findViewById<ImageView>(R.id.iv_qshare_close).setOnClickListener(object : View.OnClickListener {
      override fun onClick(v: View?) {
        dismiss()
      }
    })
    // Share buttons currently do nothing
    view!!.findViewById<TextView>(R.id.iv_qshare_wx).setOnClickListener(object : View.OnClickListener {
      override fun onClick(v: View?) {
      }
    })
    view!!.findViewById<TextView>(R.id.iv_qshare_pyq).setOnClickListener(object : View.OnClickListener {
      override fun onClick(v: View?) {
      }
    })
  }

  private fun onShare(platform: String) {
  }
}
