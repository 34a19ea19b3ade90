/*
 * Loads the details of the page identified by pageId for app_id and publishes the outcome through
 * LiveData. requestPageData checks connectivity first. When offline it only sets an error-page
 * entity. When online it runs the request through the apiDSL builder. An err of 0 posts the data
 * to homeDataList and clears apiLoading, 40001 fires invalidTokenEvent, and any other code or
 * failure sets loadErrorPageShowEvent. Set pageId before calling.
 */
package com.melsanor.kaoyan.ui.page

import androidx.lifecycle.MutableLiveData
import com.melsanor.comm_core.net.BaseModel
import com.melsanor.comm_core.net.HttpRequest
import com.melsanor.comm_core.utils.CommonUtils
import com.melsanor.kaoyan.api.PageRequestApi
import com.melsanor.kaoyan.api.RestApi
import com.melsanor.kaoyan.base.DViewModel
import com.melsanor.kaoyan.entity.PageDetailsEntity
import com.melsanor.kaoyan.helper.DevelopHelper
import com.melsanor.kaoyan.utils.NoDataPage

class PageViewModel:DViewModel() {

    /**
     * 首页数据，这是一个聚合的数据
     */
    val homeDataList = MutableLiveData<PageDetailsEntity>()

    /**
     * Defaults to DevelopHelper.APPID as a string and is sent with every page request.
     */
    var app_id = DevelopHelper.APPID.toString()

    //界面数据加载完毕的EVENT
    val dataLoadFinishEvent = MutableLiveData<Void>()

    /**
     * 数据完毕后的错误页信息
     */
    val loadErrorPageShowEvent = MutableLiveData<NoDataPage.NoDataPageEntity>()

    /**
     * Passed to requestPageDetails as it is, so a null here goes into the request.
     */
    var pageId:String? = null

    fun requestPageData(){
        if (CommonUtils.hasNetWorkConection()) {
            apiDSL<BaseModel<PageDetailsEntity>> {
                onRequest {
                    val service: PageRequestApi = HttpRequest.getService(RestApi::class.java)
                    service.requestPageDetails(pageId, app_id)
                }
                onResponse {
                    when (it.err) {
                        0 -> {
                            homeDataList.postValue(it.data)

                            // apiLoading is cleared only in this success branch.
                            apiLoading.postValue(false)
                        }
                        40001 -> {
                            invalidTokenEvent.value = null
                        }
                        else -> {
                            loadErrorPageShowEvent.value = NoDataPage.NoDataPageEntity(4)
                        }
                    }
                }
                onError {
                    loadErrorPageShowEvent.value = NoDataPage.NoDataPageEntity(3)
                    false
                }
                onFinally {
                    // The event has no payload, so null is set and observers react to the change
                    // itself.
                    dataLoadFinishEvent.value = null
                    false
                }
            }

        } else {
            loadErrorPageShowEvent.value = NoDataPage.NoDataPageEntity(2)
        }
    }
}
