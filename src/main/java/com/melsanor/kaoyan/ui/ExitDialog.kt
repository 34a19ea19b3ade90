/*
 * Shows a dialog that cannot be dismissed with back or an outside tap, so the user must choose one
 * of its two actions: call MyApplication.finishActivity, or log out and open LoginActivity.
 */
package com.melsanor.kaoyan.ui

import android.content.Intent
import android.os.Bundle
import com.melsanor.comm_core.helper.BaseDialogHelper
import com.melsanor.kaoyan.MyApplication
import com.melsanor.kaoyan.R
import com.melsanor.kaoyan.helper.LoginInOutHelper
import com.melsanor.kaoyan.ui.login.LoginActivity
import kotlinx.android.synthetic.main.dialog_exit.*

class ExitDialog : BaseDialogHelper() {

    override fun getLayoutId(): Int {
        return R.layout.dialog_exit
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setCanceledBack(false)
        setCanceledOnTouchOutside(false)
        mTvExit.setOnClickListener {
            MyApplication.finishActivity()
        }
        mTvReLogin.setOnClickListener {
            LoginInOutHelper.onLoginOut()
            val intent = Intent(context, LoginActivity::class.java)
            // NEW_TASK with CLEAR_TASK removes every activity under the login screen, so back
            // cannot return to a page from the logged-out session.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        }
    }

}
