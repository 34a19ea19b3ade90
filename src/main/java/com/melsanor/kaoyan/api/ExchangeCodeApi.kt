/*
 * A Retrofit service for redemption codes. One suspend call fetches the history and the other
 * posts a code as a form field; both return the BaseModel envelope.
 */
package com.melsanor.kaoyan.api

import com.melsanor.comm_core.net.BaseModel
import com.melsanor.kaoyan.entity.ExchangeHistoryEntity
import com.melsanor.kaoyan.entity.ExchangeResult
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ExchangeCodeApi {

    /**
     * 兑换记录
     */
    @POST("index.php?r=exchange/history")
    suspend fun requestExchangeHistory(): BaseModel<ExchangeHistoryEntity>

    /**
     * 兑换码兑换, err 即兑换结果
     */
    @FormUrlEncoded
    @POST("index.php?r=exchange/exchange")
    suspend fun requestExchangeCode(@Field("code") code: String): BaseModel<ExchangeResult>
}
