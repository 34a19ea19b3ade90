/*
 * Moves the app between logged-in and logged-out states and fills the shared request parameters.
 * Storing or clearing the user in LoginUserInfoHelper resets HttpRequest and calls initUser. The
 * map from HttpUtils.getHashMap therefore matches the stored user after each change.
 */
package com.melsanor.kaoyan.helper

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils
import com.orhanobut.logger.Logger
import com.melsanor.comm_core.net.HttpUtils
import com.melsanor.comm_core.utils.CommonUtils
import com.melsanor.kaoyan.entity.LoginUserInfo

object LoginInOutHelper {
    fun onLoginIn(userInfo: LoginUserInfo) {
        // Clearing first means initUser runs twice during login: first with empty userId and
        // X-Api-Key, then with the new user's values.
        onLoginOut()
        LoginUserInfoHelper.setUserInfo(userInfo)

    }


    fun onLoginOut() {
        LoginUserInfoHelper.reset()

    }

    /**
     * 初始化用户的基本信息
     */
    fun initUser() {
        HttpUtils.getHashMap().put("platform", "2")
        HttpUtils.getHashMap().put("v", AppUtils.getAppVersionName())
        HttpUtils.getHashMap().put("app_id", DevelopHelper.APPID.toString())
        HttpUtils.getHashMap().put("uuid", CommonUtils.getUniqueID())
        HttpUtils.getHashMap().put("registrationid", SPUtils.getInstance().getString("registrationid"))
        if (LoginUserInfoHelper.isLogin()) {
            Logger.i(" userId = ${LoginUserInfoHelper.getUserInfo().user.user_id.toString()}")
            HttpUtils.getHashMap().put("userId", LoginUserInfoHelper.getUserInfo().user.user_id.toString())
            HttpUtils.getHashMap().put("X-Api-Key", LoginUserInfoHelper.getUserInfo().token)
        } else {
            Logger.i(" userId = is null ")
            HttpUtils.getHashMap().put("userId", "")
            HttpUtils.getHashMap().put("X-Api-Key", "")
        }

    }

}
