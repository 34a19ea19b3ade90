package com.melsanor.comm_core.net;

/**
 * 请求结果回调: err 为 0 时 onSuccess(data); 其它 err 时 onException(model); 网络或解析失败时 onException(null)
 */
public interface ModelCallbacks<T> {

    void onSuccess(T data);

    void onException(BaseModel<?> model);
}
