/*
 * Uploads a chosen image file as the multipart part "file", typed image/png, and publishes the
 * server's UpImgEntity through upImg. It extends ChangeInfoViewModel, so the activity can chain
 * the returned file_id into update on the same instance.
 */
package com.melsanor.kaoyan.ui.my.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.melsanor.comm_core.net.BaseModel
import com.melsanor.kaoyan.entity.UpImgEntity
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

class ChangeHeadViewModel : ChangeInfoViewModel() {


    var upImg: MutableLiveData<UpImgEntity> = MutableLiveData()

    fun uploadImg(file: File) {
        val body = RequestBody.create(MediaType.parse("image/png"), file)
        val part: MultipartBody.Part =
            MultipartBody.Part.createFormData("file", file.absolutePath, body)
        apiDSL<BaseModel<UpImgEntity>> {
            onRequest {
                api.uploadFiles(part)
            }
            onResponse {
                // err 40001 fires invalidTokenEvent, 0 publishes data, and any other code only
                // shows msg as a toast.
                if (it.err == 40001){
                    invalidTokenEvent.value = null
                } else if (it.err == 0) {
                    upImg.postValue(it.data)
                } else {
                    ToastUtils.showShort(it.msg)
                }
            }
        }
    }

}
