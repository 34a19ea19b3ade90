/*
 * Shows a small confirm dialog whose two buttons either just close it or open the external app
 * through ThirdApp.openWx and then close it. getInstance is the factory that applies the preset
 * width.
 */
package com.melsanor.kaoyan.ui.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.melsanor.comm_core.helper.BaseDialogHelper
import com.melsanor.kaoyan.R
import com.melsanor.kaoyan.utils.ThirdApp

class OpenWxDialog : BaseDialogHelper() {

    companion object {
        fun getInstance(): OpenWxDialog {
            val openWxDialog = OpenWxDialog()
            openWxDialog.width = 0.6f
            return openWxDialog
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_open_wx
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val inflateView = super.onCreateView(inflater, container, savedInstanceState)

        // A missing view or id just leaves the button without a listener.
        inflateView?.findViewById<TextView>(R.id.mTvCancel)?.setOnClickListener { dismiss() }


        inflateView?.findViewById<TextView>(R.id.mTvOpenWx)?.setOnClickListener {
            context?.let {
                ThirdApp.openWx(it)
            }
            // Dismisses even when the dialog had no context and nothing was opened.
            dismiss()
        }

        return inflateView
    }


}
