/*
 * Sends the logout request through the inherited apiDSL builder and reports success on isLogOut;
 * observers must also watch invalidTokenEvent, since one error code is sent there instead.
 */
package com.melsanor.kaoyan.ui.my.viewmodel

import androidx.lifecycle.MutableLiveData
import com.melsanor.comm_core.net.BaseModel
import com.melsanor.comm_core.net.Logger
import com.melsanor.kaoyan.base.DViewModel

class SettingViewModel : DViewModel() {

    var isLogOut = MutableLiveData<Boolean>()

    fun logOut() {

        apiDSL<BaseModel<Any>> {
            onRequest {
                api.logout()
            }
            onResponse {
                // The early return leaves isLogOut unposted when err is 40001.
                if (it.err == 40001) {
                    invalidTokenEvent.value = null
                    return@onResponse
                }

                isLogOut.postValue(true)
            }

            onError {
                Logger.i("excption:${it.message} \n ${it.cause} \n ${it.localizedMessage} \n ${it}")
                false
            }
        }


    }
}
