/*
 * Loads the user's redemption history and submits redemption codes, and publishes the results
 * through LiveData for an observer to read. Both requests check connectivity first and stop early
 * when offline. A history failure posts to noDataPageShowEvent or invalidTokenEvent. A code
 * submission passes the whole response on and leaves its status for the observer to interpret.
 */
package com.melsanor.kaoyan.ui.exchange

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.melsanor.comm_core.net.BaseModel
import com.melsanor.comm_core.utils.CommonUtils
import com.melsanor.kaoyan.R
import com.melsanor.kaoyan.base.DViewModel
import com.melsanor.kaoyan.entity.ExchangeHistoryEntity
import com.melsanor.kaoyan.entity.ExchangeHistoryListEntity
import com.melsanor.kaoyan.entity.ExchangeResult
import com.melsanor.kaoyan.utils.NoDataPage

class ExchangeCodeViewModel : DViewModel(){
    /**
     * Set only when the server returns a non-empty history list; a null or empty list posts a
     * no-data page instead.
     */
    val exchangeHistoryEvent = MutableLiveData<List<ExchangeHistoryListEntity>>()
    fun requestExchangeHistory() {
        if (!CommonUtils.hasNetWorkConection()) {
            noDataPageShowEvent.value = NoDataPage.NoDataPageEntity(2)
            return
        }
        apiDSL<BaseModel<ExchangeHistoryEntity>> {
            onRequest { api.requestExchangeHistory() }
            onResponse {
                if (it.err == 0) {
                    val list = it.data.list
                    if (list.isNullOrEmpty())
                        noDataPageShowEvent.value = NoDataPage.NoDataPageEntity(6,"暂无兑换记录")
                    else
                        exchangeHistoryEvent.value = list
                }else{
                    // 40001: login token is no longer valid
                    if (it.err == 40001){
                        // Posts null as a bare signal; the value itself carries nothing.
                        invalidTokenEvent.value = null
                    }else{
                        noDataPageShowEvent.value = NoDataPage.NoDataPageEntity(3)
                    }
                }
            }
            onError {
                noDataPageShowEvent.value = NoDataPage.NoDataPageEntity(3)
                false
            }
        }
    }
    /**
     * Receives every parsed response, including non-zero err codes, so the observer must read the
     * status itself.
     */
    val exchangeResultEvent = MutableLiveData<BaseModel<ExchangeResult>>()

    fun exchange(code:String){
        if (!CommonUtils.hasNetWorkConection()) {
            ToastUtils.showShort(R.string.str_no_net_prompts)
            return
        }
        apiDSL<BaseModel<ExchangeResult>> {
            onRequest { api.requestExchangeCode(code) }
            onResponse {
                exchangeResultEvent.value = it
            }
            onError {
                ToastUtils.showShort("兑换失败")
                false
            }
        }
    }
}
