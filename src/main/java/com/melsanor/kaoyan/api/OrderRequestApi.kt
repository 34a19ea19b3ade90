/*
 * A Retrofit service for orders: submit, repay, a paged list and details, each a suspend form post
 * returning BaseModel. Submit and repay share the OrderSubmitResult type. Repay takes order_id as
 * a nullable String, while details takes an Int. Retrofit leaves a null @Field value out of the
 * form.
 */
package com.melsanor.kaoyan.api

import com.melsanor.comm_core.net.BaseModel
import com.melsanor.kaoyan.entity.OrderDetailsEntity
import com.melsanor.kaoyan.entity.OrderListEntity
import com.melsanor.kaoyan.entity.OrderSubmitResult
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface OrderRequestApi {

    /**
     * 提交订单 (报名)
     */
    @FormUrlEncoded
    @POST("index.php?r=order/submit")
    suspend fun submitOrder(@Field("product_id") product_id: Int): BaseModel<OrderSubmitResult>

    /**
     * 未支付订单重新支付
     */
    @FormUrlEncoded
    @POST("index.php?r=order/repay")
    suspend fun repayOrder(@Field("order_id") order_id: String?): BaseModel<OrderSubmitResult>

    /**
     * 订单列表
     */
    @FormUrlEncoded
    @POST("index.php?r=order/list")
    suspend fun requestOrderList(@Field("page") page: Int): BaseModel<OrderListEntity>

    /**
     * 订单详情
     */
    @FormUrlEncoded
    @POST("index.php?r=order/info")
    suspend fun requestOrderDetails(@Field("order_id") order_id: Int): BaseModel<OrderDetailsEntity>
}
