/*
 * Combines every request interface into one Retrofit service type, so one
 * HttpRequest.getService(RestApi::class.java) call serves both RequestModel and DViewModel.
 */
package com.melsanor.kaoyan.api

import com.melsanor.comm_core.net.BaseModel
import com.melsanor.kaoyan.entity.ChangeUser
import com.melsanor.kaoyan.entity.SecondEntity
import com.melsanor.kaoyan.entity.UpImgEntity
import okhttp3.MultipartBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * 汇总全部接口
 */
interface RestApi : QuestionApi, ClassRquestApi, PageRequestApi,
    LoginRequestApi, OrderRequestApi, NormalApi, LiveRequestApi,
    ExchangeCodeApi {

    @POST("index.php?r=project/second")
    suspend fun getSecond(): BaseModel<List<SecondEntity>>

    /**
     * These suspend functions return the BaseModel directly instead of an Observable.
     * DViewModel.getData runs them through apiDSL.
     */
    @Multipart
    @POST("index.php?r=upload/image")
    suspend fun uploadFiles(@Part file: MultipartBody.Part): BaseModel<UpImgEntity>

    @FormUrlEncoded
    @POST("index.php?r=user/update")
    suspend fun userUpdate(
        @Field("nickname") nickname: String,
        @Field("head") head: String
    ): BaseModel<ChangeUser>

}
