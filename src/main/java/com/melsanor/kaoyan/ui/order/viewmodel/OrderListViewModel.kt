/*
 * Loads a paged order list into one shared mutable list and asks the server to re-pay a single
 * order, reporting results through LiveData events. refresh and loadMore both call
 * requestOrderList, and each success appends that page to data, replacing it first when the page
 * is 1. A failed request rolls page back, so the next loadMore asks for the same page again. Error
 * code 40001 fires invalidTokenEvent, and other errors show a toast.
 */
package com.melsanor.kaoyan.ui.order.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.melsanor.comm_core.net.BaseModel
import com.melsanor.kaoyan.base.DViewModel
import com.melsanor.kaoyan.entity.OrderInfoEntity
import com.melsanor.kaoyan.entity.OrderListEntity
import com.melsanor.kaoyan.entity.OrderSubmitResult
import com.melsanor.kaoyan.utils.NoDataPage

/**
 * 订单列表
 */
class OrderListViewModel : DViewModel() {
    //订单数据
    val data = mutableListOf<OrderInfoEntity>()

    /**
     * Holds the last page requested; for example, loadMore at page 2 requests page 3, and a
     * failure restores page to 2.
     */
    var page = 1

    /**
     * Always emits the same data list instance, so observers receive the full accumulated list
     * rather than only the newest page.
     */
    val dataLoadFinishEvent = MutableLiveData<List<OrderInfoEntity>>()
    val repayEvent=MutableLiveData<OrderSubmitResult>()

    fun refresh() {
        page = 1
        requestOrderList(page)
    }

    fun loadMore() {
        requestOrderList(++page)
    }

    private fun requestOrderList(pageIndex: Int) {
        apiDSL<BaseModel<OrderListEntity>> {
            onRequest { api.requestOrderList(pageIndex) }
            onResponse {
                if (it.err != 0) {
                    // A failed page is asked for again by the next load more; the indicator ends.
                    if (pageIndex > 1) page = pageIndex - 1
                    dataLoadFinishEvent.value = data
                    if (it.err == 40001) {
                        invalidTokenEvent.value = null
                    } else {
                        ToastUtils.showShort(it.msg)
                    }
                } else {
                    // The list is cleared only after page 1 succeeds, so a failed refresh leaves
                    // the old rows on screen.
                    if (pageIndex == 1) data.clear()
                    it.data.list?.let { list ->
                        data.addAll(list)
                    }
                    // 5: empty page, -1: hide the no-data page
                    noDataPageShowEvent.value = if (data.isEmpty()) NoDataPage.NoDataPageEntity(5)
                    else NoDataPage.NoDataPageEntity(-1)
                    dataLoadFinishEvent.value = data
                }
            }
            onError {
                if (pageIndex > 1) page = pageIndex - 1
                dataLoadFinishEvent.value = data
                // 3: network error page, -1: hide the no-data page
                noDataPageShowEvent.value = if (data.isEmpty()) {
                    NoDataPage.NoDataPageEntity(3)
                } else {
                    NoDataPage.NoDataPageEntity(-1)
                }
                false
            }
        }
    }

    /**
     * The parameter shadows the data field, and only its id is sent; the result is posted to
     * repayEvent only when err is 0.
     */
    fun goToPay(data: OrderInfoEntity){
        apiDSL<BaseModel<OrderSubmitResult>> {
            onRequest { api.repayOrder(data.id) }
            onResponse {
                if (it.err == 40001) {
                    invalidTokenEvent.value = null
                } else {
                    if (it.err == 0) {
                        repayEvent.value=it.data  
                    }else{
                        ToastUtils.showShort(it.msg)
                    }
                }
            }
            onError {
                ToastUtils.showShort("网络请求失败")
                false
            }
        }
    }
}
