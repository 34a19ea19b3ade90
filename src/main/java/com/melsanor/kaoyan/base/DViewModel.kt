/*
 * Base ViewModel for screens that call RestApi's suspend endpoints. getData runs a request through
 * the inherited apiDSL and unwraps the BaseModel envelope: it passes the data on when err is 0 and
 * shows msg as a toast otherwise. The event fields are exposed for views to observe, and nothing
 * in this class sets them.
 */
package com.melsanor.kaoyan.base

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import com.melsanor.comm_core.helper.ToastHelper
import com.melsanor.comm_core.net.BaseModel
import com.melsanor.comm_core.net.HttpRequest
import com.melsanor.kaoyan.api.RestApi
import com.melsanor.kaoyan.utils.NoDataPage
import com.melsanor.mylibrary.mvvm.BaseViewModel

abstract class DViewModel : BaseViewModel<RestApi>() {

    val invalidTokenEvent = MutableLiveData<Void>()
    val noDataPageShowOrHideObservable = ObservableBoolean(false)
    val noDataPageShowEvent = MutableLiveData<NoDataPage.NoDataPageEntity>()
    val smartRefreshLayoutFinishEvent = MutableLiveData<Int>()

    override fun initApi(): RestApi {
        return HttpRequest.getService(RestApi::class.java)
    }

    /**
     * 发起请求; err 为 0 时回调数据, 否则提示 msg
     */
    protected fun <T> getData(
        request: suspend () -> BaseModel<T>,
        response: (T) -> Unit
    ) {
        apiDSL<BaseModel<T>> {
            onRequest { request() }
            onResponse {
                // Any nonzero err, such as 1, skips response entirely, so a failure gives callers
                // only the toast and no callback.
                if (it.err == 0) {
                    response.invoke(it.data)
                } else {
                    ToastHelper.show(it.msg)
                }
            }
        }
    }

}
