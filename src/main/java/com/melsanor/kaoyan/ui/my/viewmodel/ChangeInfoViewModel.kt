/*
 * Sends a profile update carrying a name and a head value, each defaulting to an empty string, and
 * publishes the returned ChangeUser on changeUser.
 */
package com.melsanor.kaoyan.ui.my.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.melsanor.comm_core.net.BaseModel
import com.melsanor.kaoyan.base.DViewModel
import com.melsanor.kaoyan.entity.ChangeUser

open class ChangeInfoViewModel : DViewModel() {


    var changeUser: MutableLiveData<ChangeUser> = MutableLiveData()

    fun update(name: String = "", head: String = "") {
        apiDSL<BaseModel<ChangeUser>> {
            onRequest {
                api.userUpdate(name, head)
            }
            onResponse {
                // Same error routing as uploadImg, checked in the other order: 0 publishes, 40001
                // fires invalidTokenEvent, and any other code toasts msg.
                if (it.err == 0) {
                    changeUser.postValue(it.data)
                } else if (it.err == 40001) {
                    invalidTokenEvent.value = null
                } else {
                    ToastUtils.showShort(it.msg)
                }
            }
        }
    }

}
