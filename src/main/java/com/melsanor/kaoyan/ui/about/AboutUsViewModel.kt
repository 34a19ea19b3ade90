/*
 * Sends the update-check request and publishes a successful payload through checkUpdateResultEvent
 * for the observing screen to render.
 */
package com.melsanor.kaoyan.ui.about

import android.view.Gravity
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.melsanor.comm_core.net.BaseModel
import com.melsanor.kaoyan.base.DViewModel
import com.melsanor.kaoyan.entity.AppCheckUpdateResultEntity

class AboutUsViewModel : DViewModel() {
    
    /**
     * 检查更新结果回调
     */
    val checkUpdateResultEvent: MutableLiveData<AppCheckUpdateResultEntity> = MutableLiveData()
    
    /**
     * 检查更新
     */
    fun checkUpdate() {
        apiDSL<BaseModel<AppCheckUpdateResultEntity>> {
            onRequest { api.checkUpdate() }
            
            onResponse {
                // A nonzero err shows the server message as a centered toast and returns without
                // posting, so the screen gets no result.
                if (it.err != 0) {
                    ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0).show(it.msg)
                    return@onResponse
                }
                // Assigning value requires the main thread.
                checkUpdateResultEvent.value = it.data
            }

            onError { false }
        }
    }
}
