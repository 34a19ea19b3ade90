/*
 * Fetches the PDF at pdfUrl through apiDSL and reports the outcome as LiveData: the response body
 * on success, or a null value on the failure event.
 */
package com.melsanor.kaoyan.ui.pdf

import androidx.lifecycle.MutableLiveData
import com.melsanor.kaoyan.base.DViewModel
import okhttp3.ResponseBody

class PdfViewModel : DViewModel() {

    lateinit var pdfUrl: String
    val pdfLoadEvent = MutableLiveData<ResponseBody>()  //加载成功
    val loadFinishEvent = MutableLiveData<Void>()  //加载失败

    fun loadPdf() {
        apiDSL<ResponseBody> {
            onRequest { api.openPdfFile(pdfUrl) }
            onResponse { pdfLoadEvent.value = it }
            onError { loadFinishEvent.value = null;true }
            onFinally { false }
        }
    }


}
