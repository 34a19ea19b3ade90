/*
 * Shows the installed version name and lets the user ask the server for an update. initView
 * creates the AboutUsViewModel, observes its result and stores it in the field the check-update
 * click reads, so a click before initView would hit an uninitialized lateinit field. A has_newest
 * of 1 opens an update dialog whose button opens the download page in a browser, and any other
 * value shows a toast.
 */
package com.melsanor.kaoyan.ui.about

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ToastUtils
import com.melsanor.kaoyan.BuildConfig
import com.melsanor.kaoyan.R
import com.melsanor.kaoyan.base.TActivity
import com.melsanor.kaoyan.dialog.UpAppDialog
import com.melsanor.kaoyan.utils.ThirdApp
import kotlinx.android.synthetic.main.activity_about_us.*

class AboutUsActivity : TActivity() {

    override fun getCreateViewLayoutId(): Int = R.layout.activity_about_us

    override fun initView(inflateView: View, savedInstanceState: Bundle?) {
        val aboutUsViewModel =
            ViewModelProvider(this).get(AboutUsViewModel::class.java)

        aboutUsViewModel.checkUpdateResultEvent.observe(this, Observer { checkAppUpdate ->
            if (checkAppUpdate.has_newest == 1) {
                val dialog = UpAppDialog(this, null, View.OnClickListener {
                    // Fall back to a default page when no download url is provided
                    val download_url = checkAppUpdate?.info?.download_url
                        ?: "http://www.app-download.example/?provinceId=4"
                    ThirdApp.openBrowser(this@AboutUsActivity, download_url)
                })
                dialog.titile = "新版本V${checkAppUpdate.info?.version}上线"
                dialog.content = checkAppUpdate.info?.summary ?: ""
                // The close button appears only when is_compel is 0, so a value of 1 or a missing
                // info hides it and the dialog can't be dismissed that way.
                dialog.isShowCloseBtn = checkAppUpdate.info?.is_compel == 0
                dialog.show()
            } else {
                ToastUtils.showShort("当前已是最新版本")
            }
        })

        viewModel = aboutUsViewModel
    }

    private lateinit var viewModel: AboutUsViewModel

    override fun initListener() {
        mImageBack.setOnClickListener {
            finish()
        }

        mTvCheckUpdate.setOnClickListener {
            viewModel.checkUpdate()
        }

        mTvVersionInfo.text = "v${BuildConfig.VERSION_NAME}"
    }

    override fun initDataAfterView() {

    }
}
