/*
 * Loads the study list through apiDSL and reports each outcome through an observable flag and
 * LiveData events instead of return values. requestStudyList checks connectivity first. The
 * request callbacks then set the no-data flag, the list, the error-page entity, the token event or
 * the load-finished event, and observers read those.
 */
package com.melsanor.kaoyan.ui.study

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData

import com.melsanor.comm_core.net.BaseModel
import com.melsanor.comm_core.net.HttpRequest
import com.melsanor.comm_core.utils.CommonUtils
import com.melsanor.kaoyan.api.RestApi
import com.melsanor.kaoyan.base.DViewModel
import com.melsanor.kaoyan.entity.StudyListEntity
import com.melsanor.kaoyan.utils.NoDataPage.NoDataPageEntity

class StudyViewModel : DViewModel() {
    val studyListEvent = MutableLiveData<StudyListEntity>()

    val noHasDataEnableObservable = ObservableBoolean(false)

    val netLoadFinishEvent = MutableLiveData<Void>()

    val loadErrorPageShowEvent = MutableLiveData<NoDataPageEntity>()

    /**
     * 请求学习列表数据
     *
     */
    fun requestStudyList() {
        // With no connection, an error-page entity of type 2 is posted and the method returns
        // before any request is built, so netLoadFinishEvent is not posted on this path.
        if (!CommonUtils.hasNetWorkConection()) {
            loadErrorPageShowEvent.value = NoDataPageEntity(type = 2)
            return
        }
        apiDSL<BaseModel<StudyListEntity>> {
            onStart {
                // Clears the no-data flag before each request, so an earlier empty result does not
                // stay shown.
                noHasDataEnableObservable.set(false)
                false
            }

            onRequest {
                val service = HttpRequest.getService(RestApi::class.java)
                service.requestStudyListInfo()
            }

            onResponse {
                if (it.err == 0) {
                    if (it.data.isNullOrEmpty()) {
                        noHasDataEnableObservable.set(true)
                    }
                    // On success a default NoDataPageEntity is posted alongside the list. A null
                    // data field is replaced by an empty StudyListEntity, so observers never
                    // receive null.
                    loadErrorPageShowEvent.value = NoDataPageEntity()
                    studyListEvent.value = it.data ?: StudyListEntity()
                } else if (it.err == 40001) {
                    // Code 40001 only fires invalidTokenEvent. Neither the list nor the error page
                    // is updated.
                    invalidTokenEvent.value = null
                } else {
                    loadErrorPageShowEvent.value = NoDataPageEntity(type = 3)
                }
            }

            onError {
                loadErrorPageShowEvent.value = NoDataPageEntity(type = 3)
                false
            }

            onFinally {
                // The posted value is null because the event only signals that loading ended and
                // carries no payload.
                netLoadFinishEvent.value = null
                false
            }
        }
    }
}
