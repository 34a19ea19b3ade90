/*
 * A Retrofit service for the version check and for fetching a handout file from a full URL.
 * @Streaming leaves the body unbuffered, so the caller has to read the ResponseBody and close it.
 */
package com.melsanor.kaoyan.api

import com.melsanor.comm_core.net.BaseModel
import com.melsanor.kaoyan.entity.AppCheckUpdateResultEntity
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Streaming
import retrofit2.http.Url

interface NormalApi {

    /**
     * 检查更新
     */
    @POST("index.php?r=app/version")
    suspend fun checkUpdate(): BaseModel<AppCheckUpdateResultEntity>

    /**
     * 下载讲义 pdf
     */
    @Streaming
    @GET
    suspend fun openPdfFile(@Url url: String): ResponseBody
}
