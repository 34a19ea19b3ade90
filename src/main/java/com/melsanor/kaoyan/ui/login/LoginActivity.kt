/*
 * Runs a phone-plus-verification-code sign-in screen whose behaviour depends on a launch mode read
 * from the intent. Text-change streams on the phone and code fields enable or disable the login
 * and send-code buttons. Button clicks pass the field text to LoginViewModel. The activity
 * observes two view-model values: sendCodeSuccess starts a countdown that locks the send-code
 * button, and userInfo records the login, sets RESULT_OK, and routes onward unless the mode is
 * LoginType_3. isCountDown is shared by the countdown callbacks and the phone-field listener.
 */
package com.melsanor.kaoyan.ui.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.melsanor.comm_core.base.mvvm.BaseMVVMActivity
import com.melsanor.comm_core.utils.CommonUtils
import com.melsanor.comm_core.utils.rx.RxBindingUtils
import com.melsanor.comm_core.utils.rx.exception.RxException
import com.melsanor.comm_core.utils.rx.rxjava.RxJavaUtils
import com.melsanor.comm_core.utils.rx.subsciber.BaseSubscriber
import com.melsanor.comm_core.weight.commtitle.OnTitleLeftListener
import com.melsanor.kaoyan.R
import com.melsanor.kaoyan.entity.LoginUserInfo
import com.melsanor.kaoyan.helper.LoginInOutHelper
import com.melsanor.kaoyan.helper.LoginUserInfoHelper
import com.melsanor.kaoyan.ui.MainActivity
import com.melsanor.kaoyan.ui.home.ChangeSkuActivity
import com.melsanor.kaoyan.ui.login.viewmodel.LoginViewModel
import com.melsanor.kaoyan.ui.webview.WebViewActivity
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.activity_login.*
import kotlin.properties.Delegates

class LoginActivity : BaseMVVMActivity<LoginViewModel>() {
    /**
     * Set while the send-code countdown runs, so a valid phone number typed mid-countdown does not
     * re-enable the send-code button.
     */
    internal var isCountDown = false

    /**
     * A notNull delegate throws IllegalStateException if read before assignment, so initView must
     * run before initListener or the observers read loginType.
     */
    private var loginType: Int by Delegates.notNull()

    companion object {
        /**
         * 登录类型key
         */
        const val LoginType = "LoginType"

        /**
         * 正常登录类型
         */
        const val LoginType_1 = 1

        /**
         * 第一次登录，没有跳转页返回
         */
        const val LoginType_2 = 2

        /**
         * 登录后返回上一页，不跳转首页
         */
        const val LoginType_3 = 3
    }

    override fun initView(contentView: View?, savedInstanceState: Bundle?) {
        // A missing extra falls back to LoginType_1, which navigates onward after login and allows
        // going back.
        loginType = intent.getIntExtra(LoginType, LoginType_1)
    }

    override fun initViewModel(): LoginViewModel {
        return ViewModelProvider(this).get(LoginViewModel::class.java)
    }

    override fun initLiveData(viewModel: LoginViewModel) {
        // Each successful send disables the button and starts a 60-step countdown, registered with
        // addDisposable alongside the text listeners.
        viewModel.sendCodeSuccess.observe(this@LoginActivity, Observer {
            ToastUtils.showShort("验证码发送成功，请注意查收")
            tv_login_code.isEnabled = false
            //初始化倒计时
            isCountDown = true
            addDisposable(
                    RxJavaUtils.countDown(60, object : BaseSubscriber<Long>() {
                        override fun onSuccess(t: Long?) {
                            // Reasserted on each tick so the phone-field listener keeps the button
                            // disabled until completion.
                            isCountDown = true
                            tv_login_code.text = "${t}s后重新发送"
                        }

                        override fun onComplete() {
                            super.onComplete()
                            // The flag is cleared on completion, so the next phone-field change
                            // may enable the button again if the number is 13 characters.
                            isCountDown = false
                            tv_login_code.isEnabled = true
                            tv_login_code.text = "重新获取"
                        }

                        override fun onError(e: RxException?) {
                        }
                    })
            )
        })
        // The login is recorded first, then RESULT_OK is set for a caller that used
        // startActivityForResult, and only then is the next screen chosen.
        viewModel.userInfo.observe(this@LoginActivity, Observer<LoginUserInfo> { info ->
            LoginInOutHelper.onLoginIn(info)
            //跳回上一页
            setResult(Activity.RESULT_OK)
            if (loginType != LoginType_3) {
                // A sku id of zero or below counts as no selection. For example, getSkuId()
                // returning 0 opens ChangeSkuActivity, while 5 opens MainActivity.
                if (LoginUserInfoHelper.getSkuId() <= 0) {
                    startActivity(ChangeSkuActivity::class.java)
                } else {
                    startActivity(MainActivity::class.java)
                }
            }
            finish()
        })
    }

    override fun getCreateViewLayoutId(): Int = R.layout.activity_login

    override fun initListener() {
        //登录可用
        val disposable = Observable.combineLatest(
                RxBindingUtils.textChanges(et_login_phone),
                RxBindingUtils.textChanges(et_login_pwd), BiFunction<CharSequence, CharSequence, Boolean> { mobile, code ->
            mobile.length == 13 && code.length == 4
        }).subscribe(Consumer<Boolean> {
            if (it) {
                tv_login_login.setBackgroundResource(R.mipmap.ic_login_select_bg)
                tv_login_login.isEnabled = true
            } else {
                tv_login_login.setBackgroundResource(R.mipmap.ic_login_no_selete_bg)
                tv_login_login.isEnabled = false
            }
        })
        addDisposable(disposable)

        //验证码可用
        val codeDisposable = RxBindingUtils.textChanges(et_login_phone)
                .subscribe(Consumer<CharSequence> {
                    // Both conditions are required. For example, 13 characters typed during the
                    // countdown still leave the button disabled.
                    tv_login_code.isEnabled = it.length == 13 && !isCountDown
                })
        addDisposable(codeDisposable)

        //登录
        tv_login_login.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                KeyboardUtils.hideSoftInput(this@LoginActivity)
                // The agreement checkbox must be ticked before login is requested; otherwise the
                // click only shows a toast.
                if (!mCbUserAgreement.isChecked()){
                    ToastUtils.showShort("请仔细阅读并同意用户协议和隐私协议")
                    return
                }
                viewModel.login(CommonUtils.getStrFromView(et_login_phone), CommonUtils.getStrFromView(et_login_pwd))
            }
        })
        //验证码
        tv_login_code.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                viewModel.sendCode(CommonUtils.getStrFromView(et_login_phone))
            }
        })
        //左图标
        if(loginType == LoginType_2) {
            // First-login mode hides the back icon, and onLeftClick below also ignores taps in
            // that mode.
            ct_title.setLeftIcon(null)
        }
        //事件返回
        ct_title.setOnTitleBarListener(object : OnTitleLeftListener() {
            override fun onLeftClick(v: View?) {
                //第一次登录不可返回
                if(loginType != LoginType_2) {
                    finish()
                }
            }

            // Same navigation as a successful login, but LoginInOutHelper.onLoginIn is not called,
            // so a caller waiting for the login (LoginType_3) gets no RESULT_OK.
            override fun onRightClick(v: View?) {
                super.onRightClick(v)
                //跳回上一页
                if (loginType != LoginType_3) setResult(Activity.RESULT_OK)
                //跳转首页
                if(loginType != LoginType_3) {
                    if (LoginUserInfoHelper.getSkuId() <= 0) {
                        startActivity(ChangeSkuActivity::class.java)
                    } else {
                        startActivity(MainActivity::class.java)
                    }
                }
                finish()
            }

        })
        //用户协议
        setOnClick(tv_login_xieyi) {
            val intent = Intent(this@LoginActivity, WebViewActivity::class.java)
            intent.putExtra("url","https://materials.example/protocal.html")
            startActivity(intent)
        }

        //隐私协议
        setOnClick(tvPrivacyAgreement) {
            val intent = Intent(this@LoginActivity, WebViewActivity::class.java)
            intent.putExtra("url","https://materials.example/privacy.html")
            startActivity(intent)
        }
    }

    override fun initDataAfterView() {
    }


}
