/*
 * Launch screen that asks the view model for an update check and then decides where the user goes.
 * If a newer version exists, UpAppDialog opens; one callback continues and the other opens a
 * download page. Otherwise, or once the check request finishes, goToNextAct picks the guide, the
 * sku picker or MainActivity. initView uses the lateinit viewModel, so initDataBeforeView must run
 * before it. A one-item skuList is saved, and the user then goes to login or the main screen.
 */
package com.melsanor.kaoyan.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.melsanor.kaoyan.R
import com.melsanor.kaoyan.base.TActivity
import com.melsanor.kaoyan.dialog.UpAppDialog
import com.melsanor.kaoyan.helper.LoginUserInfoHelper
import com.melsanor.kaoyan.helper.SPHelper
import com.melsanor.kaoyan.ui.home.ChangeSkuActivity
import com.melsanor.kaoyan.ui.login.LoginActivity
import com.melsanor.kaoyan.ui.login.openLoginAct
import com.melsanor.kaoyan.utils.ThirdApp

class SplachActivity : TActivity() {


    private fun goToChangeSkuAct() {
        val intent = Intent(this, ChangeSkuActivity::class.java)
        intent.putExtra(ChangeSkuActivity.ChangeSkuHandlerType, ChangeSkuActivity.EnterLoginActivity)
        startActivity(intent)
    }

    override fun initView(inflateView: View?, savedInstanceState: Bundle?) {
        viewModel.checkUpdate()
    }

    override fun initListener() {
    }

    override fun initDataAfterView() {
    }

    private lateinit var viewModel: SplachViewModel
    override fun initDataBeforeView() {
        viewModel = ViewModelProvider(this).get(SplachViewModel::class.java)
        viewModel.checkUpdateResultEvent.observe(this, androidx.lifecycle.Observer { result ->
            if (result.has_newest ?: 0 == 1) {

                // The first callback continues routing. The trailing callback opens download_url
                // in a browser, with a fixed link when the response has none.
                val upAppDialog = UpAppDialog(this, {
                    goToNextAct()
                }) {
                    ThirdApp.openBrowser(this,result.info?.download_url?:"http://www.download.example/?provinceId=4")
                }
                upAppDialog.titile = "新版本V${result.info?.version}上线"
                upAppDialog.content = result.info?.summary ?: ""
                // The close button shows only when is_compel equals 0. A forced update, or a null
                // is_compel, hides it.
                upAppDialog.isShowCloseBtn = result.info?.is_compel == 0
                upAppDialog.show()

            } else goToNextAct()
        })

        // A finished check request also continues routing.
        viewModel.checkUpdateNetRequestFinishEvent.observe(this, androidx.lifecycle.Observer {
            goToNextAct()
        })

        viewModel.skuList.observe(this, Observer {
            // Only a single-item list is stored and routed. A list of any other size is ignored,
            // and the activity finishes either way.
            if (it.size == 1) {
                LoginUserInfoHelper.setSkuId(it[0].project_second_id)
                LoginUserInfoHelper.setSkuName(it[0].project_second_name)
                if (!LoginUserInfoHelper.isLogin())
                    openLoginAct(this, LoginActivity.LoginType_2)
                else {
                    var intent = Intent(this, MainActivity::class.java)
                    // CLEAR_TOP closes any activities above an existing MainActivity in this task.
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    startActivity(intent)
                }
            }
            finish()
        })

        // When the sku request finishes, the user is sent to ChangeSkuActivity in login-entry
        // mode.
        viewModel.skuNetRequestFinishEvent.observe(this, Observer { goToChangeSkuAct() })
    }

    internal fun goToNextAct() {//判断是否第一次进入, 跳转引导页
        // On first launch the guide opens. Later launches send a sku id of 0 or less to
        // ChangeSkuActivity and any positive id to MainActivity.
        if (SPHelper.getIsFist()) {
            startActivity(GuidActivity::class.java)
        } else {
            if (LoginUserInfoHelper.getSkuId() <= 0) startActivity(ChangeSkuActivity::class.java)
            else {
                var intent = Intent(this, MainActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
            }
        }
        // The splash closes after every branch, so back never returns to it.
        finish()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the launch only brought an existing task to the front, this extra splash instance
        // closes at once instead of restarting the flow.
        if (this.intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            finish()
            return
        }
    }

    override fun getCreateViewLayoutId(): Int {
        return R.layout.activity_splach
    }
}
