/*
 * Settings screen that confirms and performs logout and opens the about page and two web
 * documents. Logout is a round trip: the confirm dialog asks SettingViewModel to log out, and the
 * isLogOut observer then clears local login state, returns RESULT_OK, opens MainActivity and
 * closes this screen.
 */
package com.melsanor.kaoyan.ui.my

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.melsanor.comm_core.base.mvvm.BaseMVVMActivity
import com.melsanor.comm_core.helper.ToastHelper
import com.melsanor.kaoyan.R
import com.melsanor.kaoyan.dialog.TwoButtonDialog
import com.melsanor.kaoyan.helper.LoginInOutHelper
import com.melsanor.kaoyan.ui.ExitDialog
import com.melsanor.kaoyan.ui.MainActivity
import com.melsanor.kaoyan.ui.about.AboutUsActivity
import com.melsanor.kaoyan.ui.my.viewmodel.SettingViewModel
import com.melsanor.kaoyan.ui.webview.WebViewActivity
import kotlinx.android.synthetic.main.activity_setting.*

class SettingActivity : BaseMVVMActivity<SettingViewModel>() {

    override fun getCreateViewLayoutId(): Int = R.layout.activity_setting

    override fun initDataAfterView() {

    }

    override fun initView(inflateView: View?, savedInstanceState: Bundle?) {

    }

    override fun initListener() {
        tv_setting_logout.setOnClickListener {
            TwoButtonDialog.getInstance("确定", "取消", "确认退出？").apply {
                setOnLeftClick {
                    // Only the left-button callback is set, so only that button requests logout.
                    viewModel.logOut()
                }
                show(supportFragmentManager, null)
            }
        }
        tv_setting_gywm.setOnClickListener { startActivity(AboutUsActivity::class.java) }
        setOnClick(tv_setting_yhxy) {
            // Each document opens in WebViewActivity, which receives its address through the url
            // extra.
            Intent(this, WebViewActivity::class.java).run {
                putExtra("url", "https://docs.example/protocal.html")
                startActivity(this)
            }
        }

        setOnClick(tv_setting_yszc) {
            Intent(this, WebViewActivity::class.java).run {
                putExtra("url", "https://docs.example/privacy.html")
                startActivity(this)
            }
        }


    }

    override fun initViewModel(): SettingViewModel = getModel().get(SettingViewModel::class.java)

    override fun initLiveData(viewModel: SettingViewModel) {
        viewModel.isLogOut.observe(this) {
            LoginInOutHelper.onLoginOut()
            ToastHelper.show("退出成功")
            // This is set before finish, so a caller that launched this screen for a result sees
            // RESULT_OK.
            setResult(Activity.RESULT_OK)
            startActivity(MainActivity::class.java)
            finish()
        }

        // This path is separate from a normal logout: local login state is still cleared, but an
        // ExitDialog is shown and this screen stays open.
        viewModel.invalidTokenEvent.observe(this) {
            LoginInOutHelper.onLoginOut()
            ExitDialog().show(supportFragmentManager, "")
        }
    }

}
