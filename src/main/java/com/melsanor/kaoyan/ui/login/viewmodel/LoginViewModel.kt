package com.melsanor.kaoyan.ui.login.viewmodel

import androidx.lifecycle.MutableLiveData
import com.melsanor.kaoyan.base.DViewModel
import com.melsanor.kaoyan.entity.LoginUserInfo

class LoginViewModel : DViewModel() {

    /**
     * Set once the server has accepted a code request; the value itself carries nothing.
     */
    val sendCodeSuccess = MutableLiveData<Boolean>()

    val userInfo = MutableLiveData<LoginUserInfo>()

    /**
     * The phone field holds the number with spaces (13 characters), so they are removed before
     * sending. A non-zero err only shows the server's msg.
     */
    fun sendCode(phone: String) {
        getData({ api.sendCode(phone.replace(" ", "")) }) {
            sendCodeSuccess.value = true
        }
    }

    fun login(phone: String, code: String) {
        getData({ api.login(phone.replace(" ", ""), code) }) {
            userInfo.value = it
        }
    }
}
