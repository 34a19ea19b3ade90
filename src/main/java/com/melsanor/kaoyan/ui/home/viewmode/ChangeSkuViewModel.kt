/*
 * Loads the SKU list for a home screen through DViewModel.getData, which publishes the result in
 * skuList.
 */
package com.melsanor.kaoyan.ui.home.viewmode

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.melsanor.comm_core.utils.CommonUtils
import com.melsanor.kaoyan.R
import com.melsanor.kaoyan.base.DViewModel
import com.melsanor.kaoyan.entity.SecondEntity

class ChangeSkuViewModel : DViewModel() {
    var skuList: MutableLiveData<List<SecondEntity>> = MutableLiveData()
    val dataLoadFinishEvent = MutableLiveData<Void>()

    fun getSku() {
        // When offline, no request is made. Observers still get a finish signal with a null value,
        // and the user sees a short no-network toast.
        if (!CommonUtils.hasNetWorkConection()) {
            dataLoadFinishEvent.value = null
            ToastUtils.showShort(R.string.str_no_net_prompts)
            return
        }
        // postValue lets the success callback publish the list from any thread.
        getData({ api.getSecond() }, { skuList.postValue(it) })
    }
}
