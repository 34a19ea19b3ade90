package com.melsanor.mylibrary.mvvm

import androidx.lifecycle.viewModelScope
import com.melsanor.mylibrary.mvvm.ibase.AbsViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * ViewModel 基类: api 由 initApi 创建 (只创建一次), apiDSL 发起协程请求
 */
abstract class BaseViewModel<API> : AbsViewModel() {

    abstract fun initApi(): API

    protected val api: API by lazy { initApi() }

    /**
     * 在 viewModelScope 中请求, 回调都在主线程:
     * onStart -> onRequest (IO 线程) -> onResponse(返回值); 出现异常时 onError(异常); 最后 onFinally.
     * onStart / onError / onFinally 返回 true 表示已自行处理, 不再执行默认操作:
     * onStart 默认 apiLoading = true, onError 默认 apiException = 异常, onFinally 默认 apiLoading = false.
     * 需要写明类型参数, 如 apiDSL<BaseModel<X>> { ... }
     */
    protected fun <Response> apiDSL(block: ViewModelDsl<Response>.() -> Unit) {
        val dsl = ViewModelDsl<Response>().apply(block)
        viewModelScope.launch {
            try {
                if (dsl.startBlock?.invoke() != true) {
                    apiLoading.value = true
                }
                val response = withContext(Dispatchers.IO) { dsl.requestBlock!!.invoke() }
                dsl.responseBlock?.invoke(response)
            } catch (e: Throwable) {
                if (e is CancellationException) throw e
                if (dsl.errorBlock?.invoke(e) != true) {
                    apiException.value = e
                }
            } finally {
                if (dsl.finallyBlock?.invoke() != true) {
                    apiLoading.value = false
                }
            }
        }
    }
}

class ViewModelDsl<Response> {

    internal var startBlock: (() -> Boolean?)? = null
    internal var requestBlock: (suspend () -> Response)? = null
    internal var responseBlock: ((Response) -> Unit)? = null
    internal var errorBlock: ((Throwable) -> Boolean?)? = null
    internal var finallyBlock: (() -> Boolean?)? = null

    fun onStart(block: () -> Boolean?) {
        startBlock = block
    }

    fun onRequest(block: suspend () -> Response) {
        requestBlock = block
    }

    fun onResponse(block: (Response) -> Unit) {
        responseBlock = block
    }

    fun onError(block: (Throwable) -> Boolean?) {
        errorBlock = block
    }

    fun onFinally(block: () -> Boolean?) {
        finallyBlock = block
    }
}
