/*
 * Persists the logged-in user and the selected sku in SPUtils preferences, keeping the user as one
 * JSON string. Every user write or reset then resets HttpRequest and reruns
 * LoginInOutHelper.initUser. That call reads isLogin and getUserInfo back from storage, so storage
 * must be written before it.
 */
package com.melsanor.kaoyan.helper

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.SPUtils
import com.melsanor.comm_core.net.HttpRequest
import com.melsanor.kaoyan.entity.LoginUserInfo

object LoginUserInfoHelper {

    private const val USER_INFO = "USER_INFO"
    private const val SKUID = "SKUID"
    private const val _skuName = "skuName"

    private var skuName = "\u5de5\u5546\u7855\u58eb"


    fun setSkuName(value: String) {
        SPUtils.getInstance().put(_skuName, value)
        skuName = value
    }

    fun getSkuName(): String {
        // A stored value always wins; the field is only the fallback when nothing has been stored
        // yet.
        return SPUtils.getInstance().getString(_skuName, skuName)
    }

    fun setUserInfo(loginUserInfo: LoginUserInfo) {
        SPUtils.getInstance().put(USER_INFO, GsonUtils.toJson(loginUserInfo))
        HttpRequest.reset()
        LoginInOutHelper.initUser()
    }

    fun getUserInfo(): LoginUserInfo {
        return GsonUtils.fromJson(SPUtils.getInstance().getString(USER_INFO, ""), LoginUserInfo::class.java)
    }

    fun reset() {

        SPUtils.getInstance().put(USER_INFO, "")

        HttpRequest.reset()

        LoginInOutHelper.initUser()

    }

    fun isLogin(): Boolean {
        val info: LoginUserInfo? = GsonUtils.fromJson(SPUtils.getInstance().getString(USER_INFO, ""), LoginUserInfo::class.java)
        // True only when a user object exists and has a positive user_id. After reset the stored
        // empty string parses to no object, so this returns false.
        return ObjectUtils.isNotEmpty(info) && ObjectUtils.isNotEmpty(info!!.user) && info.user.user_id > 0
    }

    fun setSkuId(id: Int) = SPUtils.getInstance().put(SKUID, id)

    fun getSkuId(): Int {

        return SPUtils.getInstance().getInt(SKUID)

    }
    fun setName(name: String) {

        // Loads the stored user, changes it, and saves it back through setUserInfo, which also
        // refreshes request parameters; this needs a stored user.
        setUserInfo(getUserInfo().apply { user.nickname = name })
    }

    fun setHead(head: String) {
        setUserInfo(getUserInfo().apply { user.head_url = head })
    }
}
