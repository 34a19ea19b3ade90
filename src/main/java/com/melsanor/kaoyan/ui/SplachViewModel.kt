/*
 * Runs two network requests for the splash screen, an update check and a SecondEntity list,
 * through the apiDSL helper from DViewModel, and reports outcomes through LiveData fields. The
 * finish events carry only null and act as signals; a successful update check publishes its result
 * instead of a finish signal.
 */
package com.melsanor.kaoyan.ui

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.melsanor.comm_core.net.BaseModel
import com.melsanor.comm_core.utils.CommonUtils
import com.melsanor.kaoyan.base.DViewModel
import com.melsanor.kaoyan.entity.AppCheckUpdateResultEntity
import com.melsanor.kaoyan.entity.SecondEntity

class SplachViewModel : DViewModel(){
    val checkUpdateResultEvent = MutableLiveData<AppCheckUpdateResultEntity>()
    /**
     * Set to null when the update check ends without a result: no network, nonzero err, or an
     * error.
     */
    val checkUpdateNetRequestFinishEvent = MutableLiveData<Void?>()
    val skuNetRequestFinishEvent = MutableLiveData<Void?>()
    var skuList = MutableLiveData<List<SecondEntity>> ()

    fun checkUpdate() {
        // Without a connection no request is made, and the finish signal is sent at once.
        if(!CommonUtils.hasNetWorkConection()){
            checkUpdateNetRequestFinishEvent.value = null
            return
        }
        apiDSL<BaseModel<AppCheckUpdateResultEntity>> {
            onRequest { api.checkUpdate() }

            onResponse {
                if(it.err != 0){
                    checkUpdateNetRequestFinishEvent.value = null
                    return@onResponse
                }
                checkUpdateResultEvent.value = it.data
            }
            onError {
                checkUpdateNetRequestFinishEvent.value = null
                false
            }
        }
    }

    fun getSku(){
        apiDSL<BaseModel<List<SecondEntity>>> {
            onRequest { api.getSecond() }

            onResponse {
                if(it.err == 0){
                    skuList.postValue(it.data)
                }else{
                    ToastUtils.showShort(it.msg)
                    skuNetRequestFinishEvent.value = null
                }
            }
            onError {
                skuNetRequestFinishEvent.value = null
                false
            }
            // Signals finish again here, besides the failure branches above.
            onFinally {
                skuNetRequestFinishEvent.value = null
                false
            }
        }
    }
}
