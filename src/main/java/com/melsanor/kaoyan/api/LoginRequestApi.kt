/*
 * A Retrofit service for SMS-code login. It sends a code to a mobile number, logs in with that
 * number and the code, and logs out; all three are suspend calls returning the BaseModel envelope.
 */
package com.melsanor.kaoyan.api

import com.melsanor.comm_core.net.BaseModel
import com.melsanor.kaoyan.entity.LoginUserInfo
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface LoginRequestApi {

    /**
     * 发送短信验证码
     */
    @FormUrlEncoded
    @POST("index.php?r=user/send-code")
    suspend fun sendCode(@Field("mobile") mobile: String): BaseModel<Any?>

    /**
     * 验证码登录
     */
    @FormUrlEncoded
    @POST("index.php?r=user/login")
    suspend fun login(@Field("mobile") mobile: String,
                      @Field("code") code: String): BaseModel<LoginUserInfo>

    /**
     * 退出登录
     */
    @POST("index.php?r=user/logout")
    suspend fun logout(): BaseModel<Any>
}
