/*
 * Passes api.getSecond() and a callback to DViewModel.getData, and the callback posts each result
 * to skuList; postValue allows that callback to run off the main thread.
 */
package com.melsanor.kaoyan.ui

import androidx.lifecycle.MutableLiveData
import com.melsanor.kaoyan.base.DViewModel
import com.melsanor.kaoyan.entity.SecondEntity

class GuidViewModel : DViewModel(){

    var skuList = MutableLiveData<List<SecondEntity>>()

    fun getSku(){
        getData({ api.getSecond() }, { skuList.postValue(it) })
    }
}
