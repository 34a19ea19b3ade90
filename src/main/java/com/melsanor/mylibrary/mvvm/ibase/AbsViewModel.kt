/*
 * Abstract ViewModel base that gives each subclass observable error and loading LiveData.
 */
package com.melsanor.mylibrary.mvvm.ibase

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

abstract class AbsViewModel : ViewModel() {
    /**
     * Both fields are public MutableLiveData, so outside code can also set values.
     */
    val apiException = MutableLiveData<Throwable>()
    val apiLoading = MutableLiveData<Boolean>()
}
