/*
 * Edits the user's nickname. The field starts from the stored user, and Save sends the trimmed
 * name through the view model. When changeUser fires, the same trimmed text is written to the
 * local user and the screen closes. An invalid-token event instead logs the user out and shows
 * ExitDialog.
 */
package com.melsanor.kaoyan.ui.my

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.melsanor.comm_core.base.mvvm.BaseMVVMActivity
import com.melsanor.kaoyan.R
import com.melsanor.kaoyan.helper.LoginInOutHelper
import com.melsanor.kaoyan.helper.LoginUserInfoHelper
import com.melsanor.kaoyan.ui.ExitDialog
import com.melsanor.kaoyan.ui.my.viewmodel.ChangeNameViewModel
import kotlinx.android.synthetic.main.activity_change_name.*

/**
 * Edits the nickname. The new name is sent with an empty head, stored locally once the server has
 * accepted it, and the screen closes.
 */
class ChangeNameActivity : BaseMVVMActivity<ChangeNameViewModel>() {

    override fun getCreateViewLayoutId(): Int = R.layout.activity_change_name

    override fun initView(inflateView: View?, savedInstanceState: Bundle?) {
        mEtName.setText(LoginUserInfoHelper.getUserInfo().user.nickname)
    }

    override fun initListener() {
        mImageBack.setOnClickListener { finish() }
        mTvSave.setOnClickListener {
            // Trimming comes before the empty check, so a name made only of spaces is refused with
            // a toast and never sent.
            val name = mEtName.text.toString().trim()
            if (name.isEmpty()) {
                ToastUtils.showShort("昵称不能为空")
                return@setOnClickListener
            }
            viewModel.update(name = name)
        }
    }

    override fun initDataAfterView() {
    }

    override fun initViewModel(): ChangeNameViewModel = getModel().get(ChangeNameViewModel::class.java)

    override fun initLiveData(viewModel: ChangeNameViewModel) {
        viewModel.changeUser.observe(this, androidx.lifecycle.Observer {
            // The stored name is read from the field when the reply arrives, trimmed the same way
            // as on Save, and not from the response.
            LoginUserInfoHelper.setName(mEtName.text.toString().trim())
            finish()
        })

        viewModel.invalidTokenEvent.observe(this, androidx.lifecycle.Observer {
            // The local login is cleared before the dialog is shown.
            LoginInOutHelper.onLoginOut()
            ExitDialog().show(supportFragmentManager, "")
        })
    }
}
