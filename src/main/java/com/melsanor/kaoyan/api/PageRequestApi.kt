/*
 * A Retrofit service for page content. The project_second_id default is evaluated on each call, so
 * requests follow the SKU id stored at that moment unless the caller passes one. A null page_id is
 * left out of the form.
 */
package com.melsanor.kaoyan.api

import com.melsanor.comm_core.net.BaseModel
import com.melsanor.kaoyan.entity.PageDetailsEntity
import com.melsanor.kaoyan.helper.LoginUserInfoHelper
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface PageRequestApi {

    /**
     * 页面详情, page_id 为空时为当前项目的首页
     */
    @FormUrlEncoded
    @POST("index.php?r=page/info")
    suspend fun requestPageDetails(@Field("page_id") page_id: String?,
                                   @Field("app_id") app_id: String,
                                   @Field("project_second_id") project_second_id: Int = LoginUserInfoHelper.getSkuId()): BaseModel<PageDetailsEntity>
}
