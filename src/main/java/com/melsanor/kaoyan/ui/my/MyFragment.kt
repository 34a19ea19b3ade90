/*
 * Shows the signed-in user's avatar, display name and account ID and routes taps to the profile,
 * settings, order list and exchange-code screens. Profile fields are re-read in onResume, so edits
 * made elsewhere show up on return. A stored boolean under the key exchangeIsFirstOpen controls a
 * marker beside the exchange-code entry.
 */
package com.melsanor.kaoyan.ui.my

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.SPUtils
import com.melsanor.comm_core.helper.loadImg
import com.melsanor.comm_core.helper.setGone
import com.melsanor.kaoyan.R
import com.melsanor.kaoyan.base.TFragment
import com.melsanor.kaoyan.helper.LoginUserInfoHelper
import com.melsanor.kaoyan.ui.exchange.ExchangeCodeActivity
import com.melsanor.kaoyan.ui.order.OrderListActivity
import kotlinx.android.synthetic.main.fragment_my_layout.*

class MyFragment : TFragment() {
    // Cached copy of the stored first-open value. onResume reloads it, and the exchange click
    // clears it, so the preference is written only on the first tap.
    private var exchangeIsFirstOpenFlag = true

    override fun getCreateViewLayoutId(): Int = R.layout.fragment_my_layout

    override fun initDataAfterView() {

    }

    override fun initView(inflateView: View?, savedInstanceState: Bundle?) {

    }

    override fun initListener() {
        tv_my_change.setOnClickListener { startActivity(UserInfoActivity::class.java) }
        civ_my_head.setOnClickListener { startActivity(UserInfoActivity::class.java) }
        tv_my_xtsz.setOnClickListener {
            // The host activity launches this screen with request code 1, so the result reaches
            // the activity's onActivityResult, not this fragment.
            requireActivity().startActivityForResult(Intent(requireActivity(), SettingActivity::class.java), 1)
        }
        tvMyOrderList.setOnClickListener { startActivity(OrderListActivity::class.java) }
        setOnClick(tvExchangeCode) {
            if (exchangeIsFirstOpenFlag) {
                SPUtils.getInstance().put("exchangeIsFirstOpen", false)
                mImgIsFirstOpenExchange.setGone()
                exchangeIsFirstOpenFlag = false
            }
            startActivity(ExchangeCodeActivity::class.java, true)
        }
    }

    override fun onResume() {
        super.onResume()
        setUserInfo()
        // A missing key defaults to true, so the marker shows on a fresh install. Once the first
        // exchange tap stores false, every later resume reads false and keeps the marker gone.
        exchangeIsFirstOpenFlag = SPUtils.getInstance().getBoolean("exchangeIsFirstOpen",true)
        mImgIsFirstOpenExchange.visibility = if (exchangeIsFirstOpenFlag) View.VISIBLE else View.GONE
    }

    private fun setUserInfo() {
        if (LoginUserInfoHelper.isLogin()) {
            val userInfoModel = LoginUserInfoHelper.getUserInfo().user
            if (userInfoModel.head_url.isNullOrBlank()) {
                civ_my_head.setImageResource(R.drawable.vector_default_head)
            } else {
                civ_my_head.loadImg(userInfoModel.head_url)
            }
            // The nickname is preferred and the mobile number is the fallback. When logged out,
            // the name is cleared and the ID reads 0.
            if (userInfoModel.nickname.isNullOrBlank()) {
                tv_my_phone.text = userInfoModel.mobile
            } else {
                tv_my_phone.text = userInfoModel.nickname
            }
            tv_my_id.text = "账号ID: ${userInfoModel.user_id}"
        } else {
            tv_my_phone.text = ""
            tv_my_id.text = "账号ID: 0"
        }
    }

}
