/*
 * Fetches one order's details and reports back through two LiveData events. orderResultEvent
 * carries the OrderInfo when the server answers with err 0. orderRequestFinishEvent fires with
 * null when there is no network, the server returns a nonzero err, or the request fails. A
 * successful response posts only the result event, so observers must end any loading state from it
 * themselves.
 */
package com.melsanor.kaoyan.ui.webview

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.melsanor.comm_core.net.BaseModel
import com.melsanor.comm_core.net.HttpRequest
import com.melsanor.comm_core.utils.CommonUtils
import com.melsanor.kaoyan.R
import com.melsanor.kaoyan.api.RestApi
import com.melsanor.kaoyan.base.DViewModel
import com.melsanor.kaoyan.entity.OrderDetailsEntity
import com.melsanor.kaoyan.entity.OrderInfo

class WebViewViewModel :DViewModel() {

    val orderResultEvent = MutableLiveData<OrderInfo>()
    /**
     * Carries no payload; only the fact that it was set matters.
     */
    val orderRequestFinishEvent = MutableLiveData<Void>()

    fun requestOrderDetails(orderId:Int){

        if(!CommonUtils.hasNetWorkConection()){
            ToastUtils.showShort(R.string.str_no_net_prompts)
            orderRequestFinishEvent.value = null
            return
        }

        apiDSL<BaseModel<OrderDetailsEntity>> {
            onRequest {
                HttpRequest.getService(RestApi::class.java)
                    .requestOrderDetails(orderId)
            }
            onResponse {
                if(it.err==0){
                    orderResultEvent.value = (it.data.orderInfo)
                }else{
                    ToastUtils.showShort(it.msg)
                    orderRequestFinishEvent.value = null
                }
            }
            onError{
                ToastUtils.showShort("出现错误了，请稍候重试")
                orderRequestFinishEvent.value = null
                false
            }
        }
    }

}
