/*
 * Request callback whose subclasses supply only onSuccess; failures become a toast of the server
 * msg, or of fixed network-error text when the model is null.
 */
package com.melsanor;

import com.melsanor.comm_core.helper.ToastHelper;
import com.melsanor.comm_core.net.BaseModel;
import com.melsanor.comm_core.net.ModelCallbacks;

/**
 * 请求回调, 默认的失败处理是提示 msg (网络或解析失败时提示网络异常)
 */
public abstract class SuccessCallbacks<T> implements ModelCallbacks<T> {

    @Override
    public abstract void onSuccess(T data);

    @Override
    public void onException(BaseModel<?> model) {
        ToastHelper.show(model == null ? "网络异常，请稍后重试" : model.getMsg());
    }
}
